/*
 * Shows a non-cancellable input dialog, built by DialogFactory, where the user enters a name to
 * accept a team invite, and forwards that name to the view model's submit. onCreateDialog stores
 * the dialog before onCreateView, so the dialog's binding root can serve as the fragment view. The
 * view model then drives the dialog through three streams: full state sets the title, message,
 * loading and enabled flags; a de-duplicated prefill stream writes the name; effects show an error
 * or close the fragment.
 */
package com.veltavik.ui.teams.invite

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import com.veltavik.components.dialog.DialogFactory
import com.veltavik.kit.ui.dialog.CircuitDialog
import com.veltavik.kit.ui.extensions.closeFragment
import com.veltavik.kit.ui.extensions.showStandardErrorDialog
import com.veltavik.kit.ui.viewmodel.observe
import com.veltavik.kit.ui.viewmodel.select
import com.veltavik.ui.base.circuitViewModel
import com.eltavo.route_optimiser.R
import app.di5.MapViewModelFactory as ViewModelFactory
import kotlinx.coroutines.flow.distinctUntilChanged

@StabilityInferred(parameters = 0)
class TeamInviteFragment(
  factory: ViewModelFactory,
  private val dialogFactory: DialogFactory
) : DialogFragment() {

  private val viewModel by circuitViewModel<TeamInviteViewModel>(factory)
  /**
   * Set in onCreateDialog and read by every later callback; while it is null, the safe calls skip
   * each update silently.
   */
  private var circuitDialog: CircuitDialog? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
    dialogFactory.createInputDialog(requireContext(), { viewModel.submit(it) }).also {
      circuitDialog = it
    }

  // The dialog's own view is the fragment's view, so the fragment gets onViewCreated (a dialog
  // fragment with no view gets none) and observes its view model there.
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
    circuitDialog?.binding?.root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Back presses and outside taps cannot dismiss the dialog, so the Done effect's closeFragment
    // is how the code closes it.
    isCancelable = false

    viewModel.state.observe(viewLifecycleOwner, ::updateState)

    // Only push the prefilled name into the input when it actually changes
    viewModel.state
      .select(TeamInviteState::prefillName)
      .distinctUntilChanged()
      .observe(viewLifecycleOwner) {
        // distinctUntilChanged matters here: without it, any state emission, such as isSubmitting
        // changing from false to true, would re-send the same name and overwrite what the user has
        // typed.
        circuitDialog?.setInput(true, inputText = it)
      }

    viewModel.effects.observe(viewLifecycleOwner) { effect ->
      when (effect) {
        is TeamInviteEffect.ShowError -> showStandardErrorDialog(effect.message)
        is TeamInviteEffect.Done -> closeFragment()
      }
    }
  }

  private fun updateState(state: TeamInviteState) {
    circuitDialog?.apply {
      setTitleText(state.title)
      setMessageRes(
        if (state.isSubmitting) {
          R.string.this_should_only_take_a_moment
        } else {
          R.string.teams_invite_name_description
        }
      )
      primaryButton.setLoading(state.isSubmitting)
      // The input is locked while submitting, and no text is passed, so only the prefill observer
      // writes the name.
      setInput(!state.isSubmitting, null)
      primaryButton.setButtonEnabled(!state.isSubmitting)
    }
  }
}
