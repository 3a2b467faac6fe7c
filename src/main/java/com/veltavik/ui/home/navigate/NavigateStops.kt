package com.veltavik.ui.home.navigate

import app.model.Stop
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops

/** The waypoints already delivered or failed, in route order: the top of the driving list. */
val Stops.doneStops: List<Stop> get() = waypoints.filter { it.isAttempted() }

/** The waypoints still to be driven to (skipped ones included), in route order. */
val Stops.orderedStops: List<Stop> get() = waypoints.filter { !it.isAttempted() }

/** The stops that have a details page: every stop but the start. */
val Stops.navigableStops: List<Stop> get() = allStops.filter { it.type != StopType.START }

/** Whether any waypoint is still to be visited. */
fun Stops.hasUpcomingStops(): Boolean = pendingCount() > 0

/** Whether the stop's delivery recorded more than its outcome: photos, a signature, a signee or notes. */
fun Stop.hasDeliveryInfo(): Boolean = delivery.photoUrls.isNotEmpty() || delivery.signatureUrl != null ||
  !delivery.signeeName.isNullOrBlank() || delivery.notesForDriver.isNotBlank() || !delivery.internalNotesByDriver.isNullOrBlank()
