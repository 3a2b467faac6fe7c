/*
 * Open base nested-scroll connection that holds a mutable map from Float keys to sheet positions,
 * empty by default.
 */
package app.sheet.scroll

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import com.veltavik.components.sheet.DraggableSheetPosition

open class SheetPositionConnection : NestedScrollConnection {
    var positions: Map<Float, DraggableSheetPosition> = emptyMap()
}
