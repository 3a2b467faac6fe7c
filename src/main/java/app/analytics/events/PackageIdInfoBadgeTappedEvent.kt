/*
 * Singleton data event, created with its name only, for taps on the package ID info badge.
 */
package app.analytics.events

import analytics.DataEvent

object PackageIdInfoBadgeTappedEvent : DataEvent("Package ID info badge tapped")
