package app.swipe2

/**
 * animateIn and animateOut suspend and need a coroutine. onDismiss is a plain call.
 */
internal interface DismissAnimationCallback {
    suspend fun animateIn()
    suspend fun animateOut()
    fun onDismiss()
}
