package app.swipe2

/**
 * Listener of a bubble springboard. show and hide suspend and need a coroutine: they animate the
 * bubble's card when it is focused and unfocused. onDismiss is a plain call.
 */
interface DismissAnimationCallback {
    suspend fun show()
    suspend fun hide()
    fun onDismiss()
}
