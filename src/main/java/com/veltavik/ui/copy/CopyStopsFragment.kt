/*
 * Shows the copy-stops screen. The fragment renders CopyStopsScreen from the view model's state,
 * passes each user action to the view model, and pops itself when the close flow emits. The screen
 * draws the source route's stops in sections, each under a header whose check box toggles the
 * section. Below them come the destination routes, a button to create a new route, and the copy
 * button. Every choice goes through callbacks, and the screen keeps no state of its own.
 */
package com.veltavik.ui.copy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.di5.MapViewModelFactory
import app.ui.context.resolveString
import com.eltavo.route_optimiser.R
import com.veltavik.components.compose.buildFragmentComposeView
import com.veltavik.core.entity.RouteId
import com.veltavik.kit.compose.theme.AppTheme
import com.veltavik.kit.ui.viewmodel.collectWithLifecycle
import com.veltavik.ui.base.circuitViewModel

/** Hosts the copy-stops screen: a past route's stops to copy into another route. */
class CopyStopsFragment(factory: MapViewModelFactory) : Fragment() {
  private val viewModel: CopyStopsViewModel by circuitViewModel(factory)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    buildFragmentComposeView(requireContext()) {
      // The new route's name is resolved here, during composition, because the view model takes a
      // plain string and stringResource only works in composition.
      val newRouteName = stringResource(R.string.copy_stops_new_route)
      CopyStopsScreen(
        state = viewModel.state.collectAsState().value,
        onSectionChecked = viewModel::onSectionChecked,
        onStopChecked = viewModel::onStopChecked,
        onDestinationPicked = viewModel::onDestinationPicked,
        onCreateDestinationRoute = { viewModel.onCreateDestinationRoute(newRouteName) },
        onCopy = viewModel::onCopy,
      )
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Any emission from close pops the screen; the emitted value is ignored.
    viewModel.close.collectWithLifecycle(viewLifecycleOwner) { findNavController().popBackStack() }
  }
}

@Composable
fun CopyStopsScreen(
  state: CopyStopsState,
  onSectionChecked: (CopyStopsSection, Boolean) -> Unit,
  onStopChecked: (com.veltavik.core.entity.StopId, Boolean) -> Unit,
  onDestinationPicked: (RouteId) -> Unit,
  onCreateDestinationRoute: () -> Unit,
  onCopy: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(modifier = modifier.fillMaxSize().systemBarsPadding().padding(16.dp)) {
    Text(stringResource(R.string.copy_stops_title), style = AppTheme.typography.title.large)
    Text(stringResource(R.string.copy_stops_from, state.source.selectedRouteTitle.resolveString()))
    // No item keys: the list loads after its first frame, and keyed items would keep the first
    // frame's items (the destination) at the top.
    LazyColumn(modifier = Modifier.weight(1f)) {
      for (section in state.sections) {
        item {
          Row(verticalAlignment = Alignment.CenterVertically) {
            // Checkbox is two-state, so an Indeterminate section shows unchecked, and tapping it
            // sends true.
            Checkbox(
              checked = section.toggleState == SectionToggleState.On,
              onCheckedChange = { onSectionChecked(section.section, it) },
            )
            // The count covers all of the section's stops, including collapsed or filtered ones.
            Text(stringResource(section.section.title()) + " (${section.stops.size})")
          }
        }
        // A collapsed section lists no stops, and an expanded one lists only the stops matching
        // the search.
        items(section.stops.filter { section.expanded && it.matchesQuery }) { stop ->
          Row(modifier = Modifier.padding(start = 24.dp), verticalAlignment = Alignment.CenterVertically) {
            // The box shows stop.checked from state, so it changes only when the view model
            // publishes new state.
            Checkbox(checked = stop.checked, onCheckedChange = { onStopChecked(stop.stopId, it) })
            Column {
              Text(stop.title)
              Text(stop.subtitle, style = AppTheme.typography.body.small)
            }
          }
        }
      }
      item {
        Text(stringResource(R.string.copy_stops_to, state.routeOptions.title.resolveString()), modifier = Modifier.padding(top = 16.dp))
      }
      items(state.routeOptions.routes) { route ->
        Text(
          text = route.title.resolveString(),
          modifier = Modifier.fillMaxWidth().clickable { onDestinationPicked(route.routeId) }.padding(vertical = 8.dp),
        )
      }
      item {
        // Disabled once createRouteEnabled is false.
        TextButton(onClick = onCreateDestinationRoute, enabled = state.routeOptions.createRouteEnabled) {
          Text(stringResource(R.string.copy_stops_new_route))
        }
      }
    }
    // The warning sits outside the list, between it and the copy button, so it stays visible
    // however far the list is scrolled.
    if (state.showNoDestinationSelected) {
      Text(stringResource(R.string.copy_stops_no_destination), color = AppTheme.colors.destructive)
    }
    // The copy button is always enabled; a missing destination shows up through
    // showNoDestinationSelected instead.
    Button(onClick = onCopy, modifier = Modifier.fillMaxWidth()) {
      Text(stringResource(R.string.copy_stops_copy_button))
    }
  }
}

/**
 * The when must cover every CopyStopsSection, so a new section fails to compile until it gets a
 * title.
 */
private fun CopyStopsSection.title() = when (this) {
  CopyStopsSection.Failed -> R.string.copy_stops_section_failed
  CopyStopsSection.Skipped -> R.string.copy_stops_section_skipped
  CopyStopsSection.Done -> R.string.copy_stops_section_done
}
