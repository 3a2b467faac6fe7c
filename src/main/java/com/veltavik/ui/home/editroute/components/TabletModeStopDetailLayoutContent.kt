/*
 * Captures one TabletModeStopDetailLayout call, with a nullable top slot and a required bottom
 * slot, and replays it through invoke with the given Composer.
 */
package com.veltavik.ui.home.editroute.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Recomposes TabletModeStopDetailLayout with the arguments it was first called with.
internal class TabletModeStopDetailLayoutContent(
  val topContent: (@Composable @ComposableTarget("Composable") () -> Unit)?,
  val modifier: Modifier,
  val bottomContent: @Composable @ComposableTarget("Composable") () -> Unit,
  val changed : Int,
  val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {
  /**
   * topContent may be null and is forwarded as is; the Int argument is dropped and changed gets
   * its lowest bit set.
   */
  override fun invoke(composer: Composer?, i: Int) {
    TabletModeStopDetailLayout(
      topContent,
      modifier,
      bottomContent,
      composer,
      changed or 1,
      defaultFlags
    )
  }
}
