package com.veltavik.ui.profileswitcher.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.di5.MapViewModelFactory
import com.veltavik.components.compose.buildFragmentComposeView
import com.veltavik.kit.ui.viewmodel.collectWithLifecycle
import com.veltavik.ui.base.circuitViewModel

/** Hosts [ProfileSwitcherScreen], opened from the drawer header's profile card. */
class ProfileSwitcherDialog(factory: MapViewModelFactory) : DialogFragment() {
  private val viewModel: ProfileSwitcherViewModel by circuitViewModel(factory)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    buildFragmentComposeView(requireContext()) { ProfileSwitcherScreen(viewModel) }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.close.collectWithLifecycle(viewLifecycleOwner) { findNavController().popBackStack() }
  }
}
