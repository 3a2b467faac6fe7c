/*
 * Holds the proof items shown in a viewer, seeded from navigation arguments, and removes items by
 * URI. After each removal it reports every URI removed so far and signals when no items remain.
 */
package com.veltavik.ui.delivery

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.veltavik.kit.ui.viewmodel.args
import com.veltavik.kit.ui.viewmodel.StateViewModel
import kotlinx.collections.immutable.toImmutableList

class ProofViewerViewModel(
  handle: SavedStateHandle
) : StateViewModel<ProofViewerState, ProofViewerEvent>({
  val args = handle.args<ProofViewerArgs>()
  ProofViewerState(args.items, args.selectedIndex, args.canDelete)
}) {

  private val removedUris = mutableSetOf<Uri>()

  fun removeItem(uri: Uri) {
    val updated = currentState.items.toMutableList()
    // removeIf returns false for an unknown or already removed URI, so nothing is sent in that
    // case.
    if (updated.removeIf { it.uri == uri }) {
      removedUris.add(uri)
      sendEvent(ProofViewerEvent.RemovedUris(removedUris.toList()))
      if (updated.isEmpty()) {
        sendEvent(ProofViewerEvent.Empty)
      } else {
        updateState { copy(items = updated.toImmutableList()) }
      }
    }
  }
}
