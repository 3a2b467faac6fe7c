/*
 * Singleton property that always sets Product to the constant "example-app".
 */
package app.analytics.events

import analytics.SingleValueEvent

object ProductProperty : SingleValueEvent("Product", "example-app")
