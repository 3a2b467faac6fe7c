package app.swipe2

/**
 * A fun interface, so a lambda returning Boolean can be passed directly.
 */
internal fun interface OnBackPressedListener {
    fun canDismiss(): Boolean
}
