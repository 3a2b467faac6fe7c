/*
 * Each label is the constant's name in sentence case, so IN_APP gives "In app".
 */
package com.veltavik.analytics.tracking.types

/** Where the driver marked a stop, as sent with analytics events. */
enum class TrackedViaType(val label: String) {
  IN_APP("In app"),
  SWIPE("Swipe"),
  CHATHEAD("Chathead"),
  NOTIFICATION("Notification"),
}
