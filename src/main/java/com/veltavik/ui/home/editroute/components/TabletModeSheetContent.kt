/*
 * Captures the arguments of one TabletModeSheet call, which takes no sheet offset or position
 * connection, and replays them each time it is invoked with a Composer.
 */
package com.veltavik.ui.home.editroute.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.veltavik.components.sheet.DraggableSheetState
import app.ui.mapcontent.SheetOptions

// Recomposes TabletModeSheet with the arguments it was first called with.
internal class TabletModeSheetContent(
  val sheetState: DraggableSheetState,
  val sheetData: SheetOptions,
  val modifier: Modifier,
  val content: @Composable () -> Unit,
  val changed : Int,
  val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {
  /**
   * i is unused; changed is forwarded with its lowest bit forced on, and defaultFlags is forwarded
   * unchanged.
   */
  override fun invoke(composer: Composer?, i: Int) {
    TabletModeSheet(
      sheetState,
      sheetData,
      modifier,
      content,
      composer,
      changed or 1,
      defaultFlags
    )
  }
}
