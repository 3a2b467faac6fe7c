/*
 * Holds the stop list's inputs and, when invoked as a composable, renders StopList with them,
 * passing the stop click and done callbacks on under the names onItemClick and onCompleted.
 */
package com.veltavik.ui.loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.loadvehicle.LoadVehicleState
import com.veltavik.core.entity.StopId

internal class StopListUpdate(
  private val state: LoadVehicleState,
  private val onStopClick: (StopId) -> Unit,
  private val onBack: () -> Unit,
  private val onDone: () -> Unit,
  private val modifier: Modifier,
): @Composable () -> Unit {
  @Composable
  override fun invoke() {
    StopList(
      state = state,
      onItemClick = onStopClick,
      onBack = onBack,
      onCompleted = onDone,
      modifier = modifier
    )
  }
}
