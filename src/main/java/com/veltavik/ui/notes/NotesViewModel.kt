package com.veltavik.ui.notes

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.StopFetcher
import app.model.Stop
import com.veltavik.domain.interactors.UpdateStopsAndResetRoute
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.valueOrNull
import com.veltavik.kit.ui.viewmodel.requireArgs
import kotlinx.coroutines.launch

/**
 * Edits the notes of the stop named by [NotesEditorArgs]: the text starts from the stored notes and
 * is written back to the stop only when it changed.
 */
class NotesViewModel(
  handle: SavedStateHandle,
  private val stopFetcher: StopFetcher,
  private val updateStops: UpdateStopsAndResetRoute,
) : ViewModel() {

  private val args = handle.requireArgs<NotesEditorArgs>()
  private var stop: Stop? = null

  var notesState by mutableStateOf(TextFieldValue(""))
    private set

  init {
    viewModelScope.launch {
      val loaded = stopFetcher.loadStop(args.stopId, Freshness.LOCAL).valueOrNull() ?: return@launch
      stop = loaded
      // Text typed before the stop arrived is kept.
      if (notesState.text.isEmpty()) notesState = TextFieldValue(loaded.notes)
    }
  }

  fun onNotesChanged(value: TextFieldValue) {
    notesState = value
  }

  suspend fun saveNotes() {
    val current = stop ?: return
    val notes = notesState.text
    if (notes == current.notes) return
    updateStops(listOf(current.copy(notes = notes)))
    stop = current.copy(notes = notes)
  }
}
