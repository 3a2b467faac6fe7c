/*
 * Holds every argument of one PortraitModeSheet call so that the same call can be repeated later
 * through the Function2 invoke, with only the Composer supplied fresh.
 */
package com.veltavik.ui.home.editroute.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.veltavik.components.sheet.DraggableSheetState
import app.sheet.scroll.SheetPositionConnection
import app.ui.mapcontent.SheetOptions

// Recomposes PortraitModeSheet with the arguments it was first called with.
internal class PortraitModeSheetRecompose(
  val sheetState: DraggableSheetState,
  val sheetData: SheetOptions,
  val sheetOffset: Float,
  val modifier: Modifier,
  val sheetConfig: SheetPositionConnection,
  val content: @Composable () -> Unit,
  val changed : Int,
  val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {
  /**
   * The Int parameter is ignored; ORing changed with 1 keeps every stored flag bit and always sets
   * the lowest one before the flags go back to PortraitModeSheet.
   */
  override fun invoke(composer: Composer?, i: Int) {
    PortraitModeSheet(
      sheetState,
      sheetData,
      sheetOffset,
      modifier,
      sheetConfig,
      content,
      composer,
      changed or 1,
      defaultFlags
    )
  }
}
