/*
 * Singleton data event, created with its name only, for taps on the package ID info label to
 * settings.
 */
package app.analytics.events

import analytics.DataEvent

object PackageIdInfoLabelSettingsTappedEvent : DataEvent("Package ID info label to settings tapped")
