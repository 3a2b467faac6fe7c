package com.veltavik.ui.scanner

/**
 * Keeps the times of the frames recorded in the last second.
 *
 * Upon receiving a frame, the [onFrame] method is called to record the frame's time.
 */
class FpsCounter {
    private val frameTimes = ArrayDeque<Long>()

    /** The frames recorded in the last second. */
    val fps: Int get() = frameTimes.size

    fun onFrame() {
        val currentTime = System.currentTimeMillis()
        frameTimes.addLast(currentTime)
        // Remove values older than a second
        frameTimes.removeIf { it < currentTime - 1000 }
    }
}
