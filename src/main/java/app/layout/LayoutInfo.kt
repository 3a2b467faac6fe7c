/*
 * Describes one node of a layout tree in one of three forms: a layout node with name, bounds,
 * modifiers and children, a wrapped Android View, or a subcomposition with name, bounds and
 * children.
 */
package app.layout

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntRect
import zm.NodeCollection

sealed class LayoutInfo {
    data class LayoutNodeInfo(
        val name: String,
        val bounds: IntRect,
        val modifiers: List<Modifier>,
        val children: NodeCollection<LayoutInfo>
    ) : LayoutInfo()

    data class AndroidViewInfo(val view: View) : LayoutInfo()

    data class SubcompositionInfo(
        val name: String,
        val bounds: IntRect,
        val children: NodeCollection<LayoutInfo>
    ) : LayoutInfo()
}
