/*
 * Creates a nested-scroll connection for a draggable sheet from the state's swipeableState. It is
 * remembered across recompositions and rebuilt only when a different state instance is passed.
 */
package app.sheet.scroll

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.components.sheet.scrolling.RemainingVerticalSheetScrollConnection

@Composable
fun rememberRemainingVerticalSheetScrollConnection(
    state: DraggableSheetState,
): SheetPositionConnection =
    remember(state) { RemainingVerticalSheetScrollConnection(state.swipeableState) }
