package com.veltavik.ui.scanner

/**
 * Initial offset for the shutter button's enter transition: the full size is returned
 * unchanged.
 */
private object ShutterButtonEnterTransition : (Int) -> Int {
    /**
     * Returning the full size starts the button one full height or width away, offscreen.
     */
    override fun invoke(fullSize: Int): Int = fullSize
}
