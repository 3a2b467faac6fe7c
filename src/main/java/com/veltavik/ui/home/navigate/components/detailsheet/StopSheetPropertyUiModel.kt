/*
 * Describes one stop-sheet row: title text, drawable icon, colour style and an optional click
 * action.
 */
package com.veltavik.ui.home.navigate.components.detailsheet

import android.content.Intent
import androidx.annotation.DrawableRes
import app.text.TextResource

data class StopSheetPropertyUiModel(
  val title: TextResource,
  @DrawableRes val icon: Int,
  val style: Style,
  val clickAction: ClickAction?
) {
  enum class Style {
    Default,
    Purple,
    Placeholder
  }

  /**
   * Each action carries its payload, the notes text or the Intent, for the caller to handle.
   */
  sealed class ClickAction {
    data class OpenNotesEditor(val notes: String) : ClickAction()
    data class OpenActivityIntent(val intent: Intent) : ClickAction()
  }
}
