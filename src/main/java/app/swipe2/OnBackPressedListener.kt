package app.swipe2

/**
 * A fun interface, so a lambda returning Boolean can be passed directly. Returns whether the press
 * was consumed.
 */
fun interface OnBackPressedListener {
    fun onBackPressed(): Boolean
}
