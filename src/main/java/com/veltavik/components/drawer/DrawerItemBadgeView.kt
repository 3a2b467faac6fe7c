/*
 * Shows an orange text badge inside a themed Compose view. setProperties turns a TextResource into
 * a string using the view's context and stores it in Compose state, which recomposes
 * ThemedContent. Nothing is drawn until it is first called.
 */
package com.veltavik.components.drawer

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.compose.widgets.BadgeColors
import com.veltavik.components.compose.Badge
import com.veltavik.components.compose.ThemedComposeView
import app.text.TextResource

internal class DrawerItemBadgeView(
  context: Context,
  attrs: AttributeSet?
) : ThemedComposeView(context, attrs) {
  internal data class ViewProperties internal constructor(
    val text: String
  )

  private var state: ViewProperties? by mutableStateOf(null)

  @Composable
  override fun ThemedContent() {
    val viewProperties = state ?: return
    Badge(viewProperties.text, Modifier, colors = BadgeColors.Orange)
  }

  /**
   * The text is resolved only when this runs, so the badge keeps that string until the next call.
   */
  fun setProperties(text: TextResource) {
    state = ViewProperties(
      text = text.resolve(context)
    )
  }
}
