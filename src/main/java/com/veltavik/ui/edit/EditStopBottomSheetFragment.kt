/*
 * Hosts EditStopFragment inside a Material bottom sheet dialog for the stop id taken from
 * navigation args. The dialog gets a show listener, and its sheet behavior is set to skip the
 * collapsed state and fit its content. The child fragment is added only on first creation, and it
 * is built from the same EditStopArgs as the view model collected here. That state drives a
 * one-shot dismissal and a package label badge whose tap is tracked and navigates to the package
 * label info destination.
 */
package com.veltavik.ui.edit

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.veltavik.databinding.FragmentEditStopSheetBinding
import com.veltavik.kit.ui.extensions.navigateToId
import com.veltavik.kit.ui.viewmodel.collectWithLifecycle
import com.veltavik.kit.ui.viewmodel.toBundle
import com.veltavik.ui.base.circuitViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eltavo.route_optimiser.R
import app.analytics.events.PackageIdInfoBadgeTappedEvent
import app.di5.MapViewModelFactory
import app.editstop.BottomSheetLayoutListener
import app.editstop.BottomSheetShowListener
import app.editstop.EditStopBottomSheetArgs
import app.ui.binding.FragmentBindingDelegate
import analytics.EventDispatcher

/**
 * A bottom sheet to display the EditStopFragment.
 */
class EditStopBottomSheetFragment(
    private val factory: MapViewModelFactory,
    private val eventTracking: EventDispatcher,
) : BottomSheetDialogFragment() {

    private val args: EditStopBottomSheetArgs by navArgs()

    private val layout by FragmentBindingDelegate(FragmentEditStopSheetBinding::inflate)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The listener is attached when the dialog is built, before any view exists, and
            // receives this fragment rather than the dialog.
            setOnShowListener(BottomSheetShowListener(this@EditStopBottomSheetFragment))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_COLLAPSED
            skipCollapsed = true
            isFitToContents = true
        }

        // The same args object feeds both the view model and, as a bundle, the child fragment, so
        // both work from one stop id and one set of flags.
        val editStopArgs = EditStopArgs(args.stopId, false, true, false)
        val vm: EditStopViewModel by circuitViewModel(factory, editStopArgs)

        // After recreation the fragment manager restores the child itself, so replacing it again
        // would discard that restored instance.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(layout.sheetContent.id, EditStopFragment::class.java, toBundle(editStopArgs))
                .commit()
        }

        layout.rootLayout.addOnLayoutChangeListener(BottomSheetLayoutListener(this))
        layout.doneButton.setOnClickListener { dismiss() }
        // Both buttons only dismiss the sheet; neither touches the view model.
        layout.helpButton.setOnClickListener { dismiss() }

        vm.state.collectWithLifecycle(viewLifecycleOwner) { uiState ->
            if (uiState.dismissEvent?.tryConsume() != null) {
                dismiss()
                return@collectWithLifecycle
            }

            // Example: a null packageLabel hides the badge, and show still runs with an empty
            // string from orEmpty.
            layout.packageLabelBadge.visibility =
                if (uiState.packageLabel == null) View.GONE else View.VISIBLE
            layout.packageLabelBadge.show(
                label = uiState.packageLabel.orEmpty(),
            ) {
                eventTracking.dispatch(PackageIdInfoBadgeTappedEvent)
                navigateToId(R.id.action_package_label_info)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layout.root
    }
}
