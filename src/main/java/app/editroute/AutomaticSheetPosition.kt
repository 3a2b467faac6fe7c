/*
 * Pairs a draggable sheet position with an optional breakpoint, which defaults to MobilePortrait.
 */
package app.editroute

import androidx.compose.runtime.Immutable
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.sheet.DraggableSheetPosition

@Immutable
data class AutomaticSheetPosition(
	val position: DraggableSheetPosition,
	val breakpointOnly: Breakpoint? = Breakpoint.MobilePortrait,
)
