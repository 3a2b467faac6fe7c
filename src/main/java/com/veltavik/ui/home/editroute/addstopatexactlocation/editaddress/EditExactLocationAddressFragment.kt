/*
 * Hosts the address-line editor in a bottom sheet. The Compose content renders the view model's
 * state and sends each edit and button press back to it. The view model's Done event is collected
 * over the view's lifecycle, written as a fragment result on the nav host's child fragment
 * manager, and then followed by leaving the screen. Cancel leaves without posting any result.
 */
package com.veltavik.ui.home.editroute.addstopatexactlocation.editaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veltavik.components.compose.buildComposeView
import com.veltavik.kit.extensions.collectIn
import com.veltavik.kit.ui.extensions.getViewLifecycleScope
import com.veltavik.kit.ui.extensions.navigateBackOrFinish
import com.veltavik.ui.base.circuitViewModel
import com.veltavik.utils.extensions.FragmentResultKey
import com.veltavik.utils.extensions.requireNavHostFragment

/**
 * The sheet that edits the two address lines of an exact location (the nav graph's
 * edit_exact_location_address, opened with [EditExactLocationAddressArgs] under "args"). Done posts
 * the lines as [resultCodec]'s result on the nav host, as the address picker does, and closes.
 */
class EditExactLocationAddressFragment : BottomSheetDialogFragment() {

    /**
     * The factory gives the view model a SavedStateHandle built from the creation extras, so it
     * sees the arguments the sheet was opened with.
     */
    private val viewModel: EditExactLocationAddressViewModel by circuitViewModel(
        object : ViewModelProvider.Factory {
            // The cast is unchecked because the factory always builds this one view model type,
            // whatever modelClass asks for.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                EditExactLocationAddressViewModel(extras.createSavedStateHandle()) as T
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, sis: Bundle?): View =
        buildComposeView(requireContext()) {
            // Collecting as state recomposes the content each time the view model emits a new
            // state.
            val state by viewModel.state.collectAsState()
            EditExactLocationAddressContent(
                state = state,
                onCancelClick = { navigateBackOrFinish() },
                onClearClick = viewModel::onClearClick,
                onDoneClick = viewModel::onDoneClick,
                onAddressLine1Change = viewModel::onAddressLine1Change,
                onAddressLine2Change = viewModel::onAddressLine2Change,
            )
        }

    override fun onViewCreated(view: View, sis: Bundle?) {
        super.onViewCreated(view, sis)
        // Events are collected in the view lifecycle scope, so they are handled only while that
        // scope is active.
        viewModel.events().collectIn(getViewLifecycleScope()) { event ->
            when (event) {
                is EditAddressEvent.Done -> {
                    // The result is set before leaving, under resultCodec.key, with the address
                    // stored at "result", the key parseResult reads.
                    requireNavHostFragment().childFragmentManager
                        .setFragmentResult(resultCodec.key, Bundle().apply { putParcelable("result", event.address) })
                    navigateBackOrFinish()
                }
            }
        }
    }

    companion object {
        /**
         * Both sender and receiver use this object: key names the result and parseResult unpacks
         * it.
         */
        val resultCodec = object : FragmentResultKey<ExactLocationAddress> {
            override val key: String = "edit_exact_location_address_result_key"

            // The bundle must hold an ExactLocationAddress under "result"; if it does not, the !!
            // throws.
            override fun parseResult(bundle: Bundle): ExactLocationAddress =
                bundle.getParcelable<ExactLocationAddress>("result")!!
        }
    }
}
