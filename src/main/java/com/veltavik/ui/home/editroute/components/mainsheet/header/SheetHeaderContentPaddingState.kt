/*
 * Keeps the padding that a provider reports and remembers the entry with the largest top value
 * seen, so that the header's top inset never shrinks back. An effect collects the provider as a
 * snapshot flow, recording any new maximum before storing the current padding.
 * currentWithExpandedTop pairs that maximum top with the current bottom.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.header

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collectLatest

class SheetHeaderContentPaddingState {
  var padding: PaddingValues by mutableStateOf(PaddingValues(0.dp))

  // Padding with the largest top padding seen so far
  val maxTopPadding: MutableState<PaddingValues?> =
    mutableStateOf(null)

  val currentWithExpandedTop: State<PaddingValues>
    get() = derivedStateOf {
      // Until a maximum is recorded, the current top padding is used instead.
      val maxTop = maxTopPadding.value?.calculateTopPadding() ?: padding.calculateTopPadding()
      PaddingValues(top = maxTop, bottom = padding.calculateBottomPadding())
    }
}

@Composable
fun rememberSheetHeaderContentPadding(
  provider: () -> PaddingValues
): SheetHeaderContentPaddingState {
  val paddingState = remember { SheetHeaderContentPaddingState() }
  // Because the effect is keyed on Unit, it keeps the provider captured at first composition, but
  // reads inside it still emit.
  LaunchedEffect(Unit) {
    snapshotFlow { provider() }.collectLatest {
      // For example, with a stored maximum top of 24dp, a new 16dp top leaves the maximum
      // unchanged, while a 32dp top replaces it.
      val previousMaxTop = paddingState.maxTopPadding.value?.calculateTopPadding() ?: 0.dp
      val currentTop = it.calculateTopPadding()
      if (currentTop > previousMaxTop) {
        paddingState.maxTopPadding.value = it
      }
      paddingState.padding = it
    }
  }
  return paddingState
}
