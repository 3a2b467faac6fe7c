/*
 * Two callbacks for one bubble; onClick suspends, so the caller must invoke it from a coroutine.
 */
package listeners

/**
 * Listener of a navigation bubble, added through the springboard manager's addListener: a tap on
 * the bubble's card, and the bubble's dismissal.
 */
interface BubbleListener {
    suspend fun onClick()
    fun onDismiss()
}
