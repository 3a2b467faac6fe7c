/*
 * Adapter that wraps a stop id and photo URI in ToolbarAction.PhotoAdded and passes the result to
 * onAction.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import android.net.Uri
import com.veltavik.core.entity.StopId

internal class PhotoAddedHandler(
  private val onAction: (ToolbarAction) -> Unit
): (StopId, Uri) -> Unit {
  override fun invoke(stopId: StopId, photoUri: Uri) =
    onAction(ToolbarAction.PhotoAdded(stopId, photoUri))
}
