/*
 * Reports a failed login with its numeric error code and message. The nested event records a
 * package ID opt-out with the label of its Via.
 */
package app.analytics.events

import analytics.DataEvent
import com.veltavik.analytics.tracking.DriverEvents.PackageId.Via

class LoginFailedEvent(code: Int, message: String) : DataEvent(
    "Login failed",
    mapOf(
        "Error code" to code,
        "Message" to message
    )
) {
    class PackageIdOptOutEvent(via: Via) : DataEvent("Package ID opt-out", mapOf("Via" to via.label))
}
