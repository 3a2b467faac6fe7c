/*
 * Dialog fragment that hosts the Compose notes editor for one stop. The injected
 * MapViewModelFactory reaches the composition through LocalViewModelFactory, the stop id is read
 * from the fragment's circuit arguments, and NotesScreen's close request navigates back or
 * finishes. Because isCancelable is false, back presses and outside touches do not dismiss the
 * dialog.
 */
package com.veltavik.ui.notes

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.DialogFragment
import app.di5.MapViewModelFactory
import app.insets.fillSystemWindows
import com.veltavik.components.compose.buildComposeView
import com.veltavik.kit.ui.extensions.applyLightStatusBar
import com.veltavik.kit.ui.extensions.circuitArgs
import com.veltavik.kit.ui.extensions.navigateBackOrFinish
import com.veltavik.ui.base.LocalViewModelFactory

open class NotesDialogFragment(
  private val factory: MapViewModelFactory,
) : DialogFragment() {
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return super.onCreateDialog(savedInstanceState).also {
      isCancelable = false
    }
  }

  /**
   * Final, so subclasses such as NotesFragment can swap the dialog but always get this Compose
   * content.
   */
  final override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val composeView = buildComposeView(requireContext()) {
      CompositionLocalProvider(LocalViewModelFactory provides factory) {
        val args by circuitArgs<NotesEditorArgs>()
        NotesScreen(args.stopId, onCloseRequest = { navigateBackOrFinish() })
      }
    }

    composeView.fillSystemWindows(fillBottomInset = true)
    composeView.applyLightStatusBar(true)
    return composeView
  }
}
