package com.veltavik.ui.home.navigate.components.mainsheet.header

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.flow.collectLatest

/**
 * Holds [contentPadding], the latest padding values posted for the sheet header, together with
 * [maxTopPadding], the posted padding with the largest top value seen so far.
 *
 * TODO Check how this behaves in landscape mode.
 *
 **/

class SheetHeaderContentPaddingState {
  internal val contentPadding: MutableState<PaddingValues> = mutableStateOf(PaddingValues(0.dp))
  /**
   * Null until a padding with a positive top value has been posted.
   */
  internal val maxTopPadding: MutableState<PaddingValues?> = mutableStateOf(null)

  /**
   * The latest padding values posted for the sheet header.
   */
  fun getContentPadding(): PaddingValues = contentPadding.value

  /**
   * Padding that uses the largest top padding seen so far (or the current one if none was kept)
   * and the current bottom padding, so the content does not move when only the top changes.
   */
  fun currentWithExpandedTop() =
    derivedStateOf {
      // With no kept maximum, the current padding supplies the top value.
      val top = maxTopPadding.value ?: getContentPadding()
      PaddingValues(
        start = 0.dp,
        top = top.calculateTopPadding(),
        end = 0.dp,
        bottom = getContentPadding().calculateBottomPadding()
      )
    }
}

@Composable
fun rememberSheetHeaderContentPadding(
  provider: () -> PaddingValues
): SheetHeaderContentPaddingState {
  val state = remember {
    SheetHeaderContentPaddingState()
  }

  // Keyed on Unit, so the first provider lambda is the one observed for the life of this
  // composition.
  LaunchedEffect(Unit) {
    snapshotFlow { provider() }
      .collectLatest {
        // A missing maximum counts as zero, so a zero top never becomes the kept maximum. Example:
        // tops of 16dp, 48dp, 24dp keep 48dp.
        if ((state.maxTopPadding.value?.calculateTopPadding() ?: 0.dp) < it.calculateTopPadding())
          state.maxTopPadding.value = it
        state.contentPadding.value = it
      }
  }

  return state
}
