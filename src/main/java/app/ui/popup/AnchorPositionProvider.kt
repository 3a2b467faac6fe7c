/*
 * Places a popup at the anchor's top-left corner, ignoring window size, content size and layout
 * direction, and on every position pass writes the anchor bounds into the shared state; the
 * parameter shadows that state, so the write goes through this.
 */
package app.ui.popup

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class AnchorPositionProvider(
    private val anchorBounds: MutableState<IntRect?>
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        this.anchorBounds.value = anchorBounds

        return anchorBounds.topLeft
    }
}
