/*
 * Extensions that keep UI in step with a BaseViewModel: each pushes currentState() once, then
 * re-pushes every state emission collected under the given lifecycle.
 */
package com.veltavik.utils.binding

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.TypedEpoxyController
import com.veltavik.kit.ui.viewmodel.collectWithLifecycle
import ui.viewmodel.BaseViewModel

fun <S : Any> Fragment.bindToController(
    viewModel: BaseViewModel<S, *>,
    view: EpoxyRecyclerView,
    controller: TypedEpoxyController<S>,
) {
    view.setController(controller)
    view.layoutManager = LinearLayoutManager(requireContext())
    // Seeds the controller so it has data before the first collected emission.
    controller.setData(viewModel.currentState())
    viewModel.state.collectWithLifecycle(viewLifecycleOwner) {
        controller.setData(it)
    }
}

fun <T : ViewDataBinding> T.bindToViewModel(
    viewModel: BaseViewModel<*, *>,
) {
    // Binding variable ids: 53 holds the view model, 41 holds its state.
    setVariable(53, viewModel)
    setVariable(41, viewModel.currentState())
    // Fails with IllegalArgumentException when the binding has no lifecycleOwner, so one must be
    // set before calling this.
    viewModel.state.collectWithLifecycle(
        requireNotNull(lifecycleOwner) { "View binding must have a lifecycle" }
    ) {
        setVariable(41, it)
    }
}
