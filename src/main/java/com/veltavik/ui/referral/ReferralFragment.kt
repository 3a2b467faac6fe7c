/*
 * Shows the referral screen as a Compose view driven by ReferralViewModel's state, and turns the
 * view model's one-off effects into an error toast or a share chooser. Share taps go to
 * buttonTapped, and back calls popOrFinish. The view is built in onCreateView, and effect
 * collection starts afterwards in onViewCreated, tied to viewLifecycleOwner.
 */
package com.veltavik.ui.referral

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import com.veltavik.components.compose.buildComposeView
import com.veltavik.kit.ui.extensions.popOrFinish
import com.veltavik.kit.ui.extensions.showFragmentToastResource
import com.veltavik.kit.ui.viewmodel.collectWithLifecycle
import com.veltavik.ui.base.circuitViewModel
import com.eltavo.route_optimiser.R
import androidx.lifecycle.ViewModelProvider
import insets.makeOverlaySafe
import app.window.setNavigationBarColor
import app.window.setStatusBarColor

class ReferralFragment(factory: ViewModelProvider.Factory) : Fragment() {
  private val viewModel: ReferralViewModel by circuitViewModel(factory)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.setStatusBarColor(0)
    view.setNavigationBarColor(0)
    view.makeOverlaySafe(true)
    // ShowToast always shows the generic error string. LaunchIntent wraps the given intent in a
    // system chooser titled with the share-link string, so the user picks the target app.
    viewModel.eventFlow().collectWithLifecycle(
      viewLifecycleOwner
    ) { effect ->
      when (effect) {
        ReferralEffect.ShowToast -> showFragmentToastResource(R.string.generic_error)

        is ReferralEffect.LaunchIntent -> startActivity(
          Intent.createChooser(
            effect.intent, resources.getString(R.string.share_referral_link_title)
          )
        )
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = buildComposeView(requireContext()) {
    // Reading the StateFlow through collectAsState makes ReferralScreen recompose each time the
    // view model emits a new state.
    val state by viewModel.state.collectAsState()
    val viewModel = viewModel
    ReferralScreen(
      state = state,
      onBack = { popOrFinish() }
    , onShareButtonClicked = {
      viewModel.buttonTapped(it)
    })
  }
}
