/*
 * Shows EditStopFragment inside a card and forwards this fragment's own arguments to the child
 * unchanged. EditStopViewModel is obtained from the factory alone, and its state drives a status
 * text switcher and a package label badge. A status change is animated only when it replaces
 * different, non-empty text. Tapping the card root pops the parent back stack.
 */
package com.veltavik.ui.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.veltavik.databinding.FragmentEditStopCardBinding
import com.veltavik.kit.ui.extensions.navigateToId
import com.veltavik.kit.ui.viewmodel.collectWithLifecycle
import com.veltavik.ui.base.circuitViewModel
import app.analytics.events.PackageIdInfoBadgeTappedEvent
import app.di5.MapViewModelFactory
import app.ui.binding.FragmentBindingDelegate
import analytics.EventDispatcher
import views.currentText
import com.eltavo.route_optimiser.R

class EditStopInlineFragment(
    factory: MapViewModelFactory,
    private val tracker: EventDispatcher,
) : Fragment() {

    private val layout by FragmentBindingDelegate(FragmentEditStopCardBinding::inflate)
    private val viewModel: EditStopViewModel by circuitViewModel(factory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On recreation the restored child is kept; replacing it again would discard that restored
        // instance.
        if (savedInstanceState == null) {
            childFragmentManager
                .beginTransaction()
                .replace(layout.frameLayout.id, EditStopFragment::class.java, arguments)
                .commit()
        }

        // The in-animation is set before collection starts, so the first animated setText already
        // uses it.
        layout.status.setInAnimation(requireContext(), R.anim.text_switcher_in_animation)
        viewModel.state.collectWithLifecycle(viewLifecycleOwner) { uiState ->
            layout.status.visibility = if (uiState.showStatus) View.VISIBLE else View.GONE

            // Animate only when replacing existing, different text
            if (layout.status.currentText.isNotEmpty()) {
                if (layout.status.currentText != uiState.statusLabel) {
                    layout.status.setText(uiState.statusLabel)
                } else {
                    layout.status.setCurrentText(uiState.statusLabel)
                }
            } else {
                layout.status.setCurrentText(uiState.statusLabel)
            }

            layout.packageLabelBadge.visibility =
                if (uiState.packageLabel == null) View.GONE else View.VISIBLE

            // An empty label is still passed when packageLabel is null, although the badge is
            // hidden in that case.
            layout.packageLabelBadge.show(uiState.packageLabel.orEmpty()) {
                tracker.dispatch(PackageIdInfoBadgeTappedEvent)
                navigateToId(R.id.action_package_label_info)
            }
        }

        // A tap anywhere on the card root pops the top entry of the parent fragment manager's back
        // stack.
        layout.root.setOnClickListener { parentFragmentManager.popBackStack() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layout.root
    }
}
