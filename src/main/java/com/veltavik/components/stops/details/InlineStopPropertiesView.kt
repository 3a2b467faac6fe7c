/*
 * Hosts InlineStopDetails inside a themed Compose view, so view-based code can show a stop's
 * properties by calling setStop.
 */
package com.veltavik.components.stops.details

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.stop.detail.StopProperties
import com.veltavik.components.compose.ThemedComposeView

class InlineStopPropertiesView(
  context: Context,
  attrs: AttributeSet?,
) : ThemedComposeView(context, attrs) {

  private val stopState: MutableState<StopProperties?> = mutableStateOf(null)

  @Composable
  override fun ThemedContent() {
    // Draws nothing until a stop is set; because this reads Compose state, each setStop call
    // triggers recomposition with the new value.
    val stop = stopState.value ?: return
    InlineStopDetails(
      properties = stop,
    )
  }

  fun setStop(stop: StopProperties?) {
    stopState.value = stop
  }
}
