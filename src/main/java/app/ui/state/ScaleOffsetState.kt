/*
 * Holds zoom scale and pan offset as Compose state, starting at minScale and zero; reset sets them
 * to 1 and zero.
 */
package app.ui.state

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

class ScaleOffsetState(
    val minScale: Float = 1f,
    val maxScale: Float = 3f
) {
    var startTime: Long = 0L

    private val scale = mutableStateOf(minScale)
    private val offset = mutableStateOf(Offset.Zero)

    fun getScale(): Float = scale.value
    fun getOffset(): Offset = offset.value

    fun reset() {
        scale.value = 1f
        offset.value = Offset.Zero
    }
}
