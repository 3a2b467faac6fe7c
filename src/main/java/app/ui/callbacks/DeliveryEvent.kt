/*
 * Closed set of delivery events; the camera and signature events each carry a file Uri.
 */
package app.ui.callbacks

import android.net.Uri

sealed class DeliveryEvent {
    object Dismiss : DeliveryEvent()
    data class OpenCamera(val file: Uri) : DeliveryEvent()
    data class OpenSignature(val file: Uri) : DeliveryEvent()
}
