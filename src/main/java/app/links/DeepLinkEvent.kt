/*
 * Events carried on the deep-link event queue; the push handler posts PushMessageReceived for a
 * basic push while the app is started.
 */
package app.links

import app.push.PushMessage
import com.veltavik.core.entity.StopId

sealed class DeepLinkEvent {

    object Started : DeepLinkEvent()
    object Stopped : DeepLinkEvent()
    object Dismiss : DeepLinkEvent()

    data class DuplicatedStop(val newStopId: StopId) : DeepLinkEvent()

    data class PushMessageReceived(
        val genericMessage: PushMessage.BasicPush
    ) : DeepLinkEvent()
}
