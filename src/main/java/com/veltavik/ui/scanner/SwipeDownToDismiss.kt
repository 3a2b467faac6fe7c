/*
 * Lets content be dragged downward and reports a dismissal once it settles at its lower anchor.
 * The measured height sets the anchors and the anchors set the drag state. That state then drives
 * the offset, the drag gesture, the nested-scroll connection and the dismiss effect.
 */
package com.veltavik.ui.scanner

import android.annotation.SuppressLint
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import com.veltavik.components.sheet.rememberDraggableState
import com.veltavik.components.sheet.scrolling.rememberRemainingDraggableScrollConnection
import kotlin.math.roundToInt

@SuppressLint("UnnecessaryComposedModifier")
private fun Modifier.swipeDownToDismiss(
  onDismiss: () -> Unit,
  enabled: Boolean
) = composed {
  // This stays zero until the first measurement and then serves as the distance to the dismissed
  // anchor.
  val halfExpandedHeight = remember { mutableFloatStateOf(0f) }
  val draggableAnchors = DraggableAnchors {
    true at 0f
    false at halfExpandedHeight.floatValue
  }
  val draggableState = rememberDraggableState(
    initialValue = true,
    anchors = draggableAnchors
  )

  val remainingDraggableScrollConnection = rememberRemainingDraggableScrollConnection(draggableState)
  // Keyed on the settled value, this reruns on each change and calls onDismiss only after the
  // state settles at false.
  LaunchedEffect(draggableState.currentValue) {
    if (!draggableState.currentValue) {
      onDismiss.invoke()
    }
  }

  // Dragging is only enabled once the content has been measured
  val drag = if (halfExpandedHeight.floatValue > 0)
    Modifier
      .offset {
        IntOffset(x = 0, y = draggableState.requireOffset().roundToInt())
      }
      .anchoredDraggable(
        state = draggableState,
        orientation = Orientation.Vertical,
        enabled = enabled
      )
      .nestedScroll(remainingDraggableScrollConnection) else Modifier

  // For example, content measured at 600 px puts the dismiss anchor at 600, so dragging it down
  // its full height dismisses it.
  onSizeChanged { halfExpandedHeight.floatValue = it.height.toFloat() }
    .then(drag)
}
