/*
 * Hosts the include-stops Compose screen. onCreateView renders IncludeStopsViewModel's state and
 * passes the view model's click handlers as callbacks. onViewCreated maps the view model's one-off
 * effects to back navigation, the stop editor or the setup screen.
 */
package com.veltavik.ui.include_stops

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.eltavo.route_optimiser.R
import com.veltavik.components.compose.buildComposeView
import com.veltavik.kit.ui.extensions.navigateBackOrFinish
import com.veltavik.kit.ui.extensions.navigateToDirections
import com.veltavik.kit.ui.extensions.navigateToId
import com.veltavik.kit.ui.viewmodel.collectWithLifecycle
import com.veltavik.ui.base.circuitViewModel
import route.navigation.AppNavDirections

/** Hosts [IncludeStopsScreen] for the active route's stops that can't be reached on time. */
class IncludeStopsFragment(factory: ViewModelProvider.Factory) : Fragment() {
  /**
   * The view model is built through the factory passed to the constructor.
   */
  private val viewModel: IncludeStopsViewModel by circuitViewModel(factory)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    buildComposeView(requireContext()) {
      // collectAsState recomposes the screen on every state emission.
      val state by viewModel.state.collectAsState()
      IncludeStopsScreen(
        state = state,
        onClickDismiss = viewModel::onClickDismiss,
        onClickInclude = viewModel::onClickInclude,
        onClickStop = viewModel::onClickStop,
        onClickEndTime = viewModel::onClickEndTime,
      )
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Started in onViewCreated, once viewLifecycleOwner exists; EditStop passes the stop id into
    // the edit-stop directions, and EditEndTime goes to the setup action.
    viewModel.eventFlow().collectWithLifecycle(viewLifecycleOwner) { effect ->
      when (effect) {
        is IncludeStopsEffect.Close -> navigateBackOrFinish()
        is IncludeStopsEffect.EditStop -> navigateToDirections(AppNavDirections.ActionEditStopDirections(effect.stopId))
        is IncludeStopsEffect.EditEndTime -> navigateToId(R.id.action_setup)
      }
    }
  }
}
