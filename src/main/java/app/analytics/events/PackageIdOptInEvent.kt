/*
 * Reports a package ID opt-in with the label of the Via it came through.
 */
package app.analytics.events

import analytics.DataEvent
import com.veltavik.analytics.tracking.DriverEvents.PackageId.Via

class PackageIdOptInEvent(via: Via) : DataEvent("Package ID opt-in", mapOf("Via" to via.label))
