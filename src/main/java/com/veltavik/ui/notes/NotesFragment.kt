/*
 * NotesDialogFragment variant that shows an AppCompatDialog with theme id 0 instead of the base
 * dialog, and stays non-cancelable.
 */
package com.veltavik.ui.notes

import android.app.Dialog
import android.os.Bundle
import app.di5.MapViewModelFactory
import androidx.appcompat.app.AppCompatDialog

class NotesFragment(factory: MapViewModelFactory) : NotesDialogFragment(factory) {
  override fun onCreateDialog(
    savedInstanceState: Bundle?
  ): Dialog = AppCompatDialog(requireContext(), 0).also {
    isCancelable = false
  }
}
