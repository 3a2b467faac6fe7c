/*
 * Hosts PackageLabelBadge in a view-based layout: callers pass a label and a callback to show,
 * which stores them in Compose state that ThemedContent reads.
 */
package com.veltavik.components.stops

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.veltavik.components.compose.ThemedComposeView

class PackageLabelBadgeView(
  context: Context,
  attrs: AttributeSet?
) : ThemedComposeView(context, attrs) {

  /**
   * Stays null until show is first called, and ThemedContent draws nothing in that state.
   */
  private var state by mutableStateOf<ViewProperties?>(null)

  @Composable
  override fun ThemedContent() {
    (state ?: return)
      .run { PackageLabelBadge(label, onClickInfo = onClickInfo, modifier = Modifier) }
  }

  fun show(
    label: String,
    onClickInfo: () -> Unit
  ) {
    // Replacing the state triggers recomposition unless the new ViewProperties equals the old one.
    state = ViewProperties(label, onClickInfo)
  }

  data class ViewProperties(
    val label: String,
    val onClickInfo: () -> Unit,
  )
}
