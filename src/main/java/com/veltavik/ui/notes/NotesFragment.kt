package com.veltavik.ui.notes

import android.app.Dialog
import android.os.Bundle
import app.di5.MapViewModelFactory
import androidx.appcompat.app.AppCompatDialog as ThemedDialog

class NotesFragment(factory: MapViewModelFactory) : NotesDialogFragment(factory) {
  override fun onCreateDialog(
    savedInstanceState: Bundle?
  ): Dialog = ThemedDialog(requireContext(), 0)
}
