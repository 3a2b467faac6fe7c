/*
 * Lays out the intro block with an 8 dp gap above it and a 16 dp gap below it, taking only the
 * pickup warning flag from the state it holds.
 */
package com.veltavik.ui.loading

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.loadvehicle.LoadVehicleState

/**
 * The intro text item at the top of the stop list.
 */
internal class StopListIntroItem(
  private val state: LoadVehicleState
): @Composable (LazyItemScope) -> Unit {

  @Composable
  override fun invoke(
    scope: LazyItemScope,
  ) {
    Spacer(Modifier.height(8.dp))

    // IntroText receives just the boolean, not the whole state.
    IntroText(state.showPickupWarning)

    Spacer(Modifier.height(16.dp))
  }
}
