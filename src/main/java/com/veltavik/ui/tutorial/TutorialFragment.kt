/*
 * Hosts the tutorial as a data-bound layout whose view model is built by the injected factory, and
 * navigates home on the view model's Finish event. The binding exists only between onCreateView
 * and onDestroyView. onViewCreated connects it to the view's lifecycle before it starts collecting
 * events.
 */
package com.veltavik.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding3.TutorialBindingBase
import app.di5.MapViewModelFactory
import com.eltavo.route_optimiser.R
import com.veltavik.kit.ui.extensions.navigateToId
import com.veltavik.kit.ui.viewmodel.collectWithLifecycle
import com.veltavik.ui.base.circuitViewModel
import com.veltavik.utils.binding.bindToViewModel

/**
 * The tutorial that signing in leads to (`action_tutorial`); leaving it opens home.
 */
class TutorialFragment(factory: MapViewModelFactory) : Fragment() {

    private val viewModel: TutorialViewModel by circuitViewModel(factory)

    /**
     * Held only while the view exists, and cleared in onDestroyView so the fragment keeps no
     * destroyed view hierarchy.
     */
    private var binding: TutorialBindingBase? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<TutorialBindingBase>(inflater, R.layout.fragment_tutorial, container, false)!!
            .also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onCreateView has always set the binding before this runs.
        val binding = requireNotNull(binding)
        // Lets the layout's bound observables update while the view's lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.bindToViewModel(viewModel)
        // Collected with the view's lifecycle, so events stop arriving once the view is destroyed.
        viewModel.eventFlow().collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                TutorialEvent.Finish -> navigateToId(R.id.action_home)
            }
        }
    }
}
