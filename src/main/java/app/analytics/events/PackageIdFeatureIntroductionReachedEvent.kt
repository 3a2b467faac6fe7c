/*
 * Singleton data event, created with its name only, for reaching the package ID feature
 * introduction.
 */
package app.analytics.events

import analytics.DataEvent

object PackageIdFeatureIntroductionReachedEvent : DataEvent("Package ID feature introduction reached")
