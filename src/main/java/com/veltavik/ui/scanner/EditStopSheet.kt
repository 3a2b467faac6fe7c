package com.veltavik.ui.scanner

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.theme.AppTheme

/**
 * The stop chosen from the scan results: its address, and Done to go on scanning. Dragging it down
 * calls [onStateDismiss] (the phone's portrait layout dismisses it so).
 */
@Composable
fun EditStopSheet(
  state: ResultSheetState.Idle,
  eventCallback: (ResultSheetEvent) -> Unit,
  onStateDismiss: () -> Unit,
  modifier: Modifier = Modifier,
) {
  CircuitSurface(
    modifier = modifier.fillMaxWidth().pointerInput(onStateDismiss) {
      var dragged = 0f
      detectVerticalDragGestures(onDragStart = { dragged = 0f }, onDragEnd = { if (dragged > 0f) onStateDismiss() }) { _, amount -> dragged += amount }
    },
    color = AppTheme.colors.background.neutral.quaternary,
    shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
    elevation = 32.dp,
  ) {
    editStopSheetLambda {
      Column(Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp)) {
        Text(state.stop.title, color = AppTheme.colors.content.neutral.primary, style = AppTheme.typography.body.medium)
        Text(state.stop.subtitle, color = AppTheme.colors.content.neutral.tertiary, style = AppTheme.typography.caption.small)
        CircuitButton(
          text = stringResource(R.string.label_scanner_done),
          onClick = { eventCallback(ResultSheetEvent.Dismiss) },
          modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        )
      }
    }
  }
}
