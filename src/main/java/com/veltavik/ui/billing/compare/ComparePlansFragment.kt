/*
 * A fragment that shows the compare-plans Compose screen and turns the view model's one-off events
 * into navigation, links and toasts. State flows down into the screen as a collected value, and
 * user actions go back through viewModel::onEvent. The resulting events come back here to be acted
 * on.
 */
package com.veltavik.ui.billing.compare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.billing.subscription.SubscriptionEvent
import app.di5.MapViewModelFactory
import com.veltavik.components.compose.buildFragmentComposeView
import com.veltavik.kit.ui.extensions.openUriFromFragment
import com.veltavik.kit.ui.extensions.showFragmentToastResource
import com.veltavik.kit.ui.viewmodel.collectWithLifecycle
import com.veltavik.ui.base.circuitViewModel

/** Hosts [ComparePlansScreen]: the plans on offer side by side, each with its subscribe button. */
class ComparePlansFragment(factory: MapViewModelFactory) : Fragment() {
  private val viewModel: ComparePlansViewModel by circuitViewModel(factory)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    buildFragmentComposeView(requireContext()) {
      // collectAsState makes the screen recompose with each new state the view model publishes.
      ComparePlansScreen(viewModel.state.collectAsState().value, viewModel::onEvent)
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Collection is tied to viewLifecycleOwner rather than the fragment, so it ends with the view
    // that findNavController works from.
    viewModel.events().collectWithLifecycle(viewLifecycleOwner) { event ->
      when (event) {
        is SubscriptionEvent.OpenUri -> openUriFromFragment(uri = event.uri, inCustomTab = true)
        is SubscriptionEvent.Toast -> showFragmentToastResource(event.res)
        // Both a finished purchase and a dismissal simply pop this screen.
        SubscriptionEvent.Done, SubscriptionEvent.Dismiss -> findNavController().popBackStack()
      }
    }
  }
}
