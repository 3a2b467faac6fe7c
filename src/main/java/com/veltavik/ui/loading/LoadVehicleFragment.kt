package com.veltavik.ui.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import app.di5.MapViewModelFactory
import com.veltavik.components.compose.buildFragmentComposeView
import com.veltavik.kit.ui.extensions.navigateBackOrFinish
import com.veltavik.ui.base.circuitViewModel

/**
 * The load-vehicle screen: the route's delivery stops, of which the driver selects some and sets
 * where in the vehicle they are placed.
 */
internal class LoadVehicleFragment(factory: MapViewModelFactory) : Fragment() {

  private val viewModel: LoadVehicleViewModel by circuitViewModel(factory)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    buildFragmentComposeView(requireContext()) {
      LoadVehicleScreen(
        state = viewModel.state.collectAsState().value,
        onItemClick = viewModel::tappedStop,
        onChange = viewModel::changedPlaceInVehicle,
        onDone = viewModel::tappedSave,
        onClear = viewModel::tappedClear,
        onCompleted = { navigateBackOrFinish() },
        onDeselect = viewModel::tappedDeselect,
        onBack = { navigateBackOrFinish() },
      )
    }
}
