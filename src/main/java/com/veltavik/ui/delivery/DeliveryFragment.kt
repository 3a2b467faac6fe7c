/*
 * Shows a delivery's proof state from DeliveryViewModel in a bottom sheet and passes user actions
 * back to it. Each state emission updates the proof picker, the binding and the Epoxy controller
 * in turn. One-shot events from the view model open the signature screen or the camera, or close
 * the sheet. The two activity-result launchers are fields, so they are registered while the
 * fragment is constructed, and their results go back to the view model.
 */
package com.veltavik.ui.delivery

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.DialogBindingRoot
import app.ui.binding.FragmentBindingDelegate
import com.veltavik.kit.ui.extensions.awaitKeyboardShown
import com.veltavik.kit.ui.extensions.awaitPost
import com.veltavik.kit.ui.extensions.launchInViewLifecycle
import com.veltavik.kit.ui.extensions.navigateBackOrFinish
import com.veltavik.kit.ui.extensions.scrollToBottom
import com.veltavik.kit.ui.viewmodel.collectWithLifecycle
import com.veltavik.ui.base.circuitViewModel
import com.veltavik.ui.delivery.signature.SignatureActivity
import com.veltavik.ui.delivery.signature.SignatureRequest
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding3.FragmentDeliverySheetBinding
import app.ui.callbacks.DeliveryEvent
import app.di5.MapViewModelFactory

/**
 * Bottom sheet collecting the signature, photos and notes of a delivery.
 * Its state and events come from DeliveryViewModel.
 */
internal class DeliveryFragment(
    factory: MapViewModelFactory,
    private val controller: DeliveryEpoxyController,
) : BottomSheetDialogFragment(), View.OnFocusChangeListener {

    private val viewModel: DeliveryViewModel by circuitViewModel(factory)

    private val layout by FragmentBindingDelegate(FragmentDeliverySheetBinding::inflate, DialogBindingRoot(this))

    /**
     * A null result is dropped, so the view model hears only about a signature that came back with
     * a uri.
     */
    private val signatureLauncher = registerForActivityResult(SignatureActivity.SignatureContract()) { uri ->
        if (uri != null) viewModel.onSignatureAdded(uri)
    }

    /**
     * TakePicture reports only success. The image lands in the file the view model supplied in
     * OpenCamera, so no uri is needed here.
     */
    private val photoLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { result ->
        if (result) viewModel.onPhotoAdded()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                // The view model gets the first say on back. Only when handleBackPressed returns
                // false does the dialog run its default back handling.
                if (!viewModel.handleBackPressed()) {
                    super.onBackPressed()
                }
            }
        }.apply {
            setOnShowListener {
                // Set once the dialog is showing, so later dismissals of this sheet animate.
                dismissWithAnimation = true
            }
            // Default back handling cancels the dialog, so a back press the view model declines
            // also ends up here as UserInput.
            setOnCancelListener {
                viewModel.userInitiatedDismiss(TrackingReason.UserInput)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is created before the binding is set up
        val binding = layout
        viewModel
        // Flushes pending data-binding updates now, before the list is wired up.
        binding.executePendingBindings()

        controller.viewModel = viewModel

        // With no item animator, each setData replaces rows without change animations.
        layout.recyclerView.itemAnimator = null
        layout.recyclerView.setController(controller)
        layout.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Renders the current state straight away, so the list has content before the collector's
        // first emission.
        controller.setData(viewModel.currentState())

        // Observe view model
        viewModel.state.collectWithLifecycle(viewLifecycleOwner) { data ->
            layout.recyclerView.awaitPost()
            layout.proofPicker.setProof(data.signature, data.photos, data.showAddPhoto)
            layout.setViewState(data)
            controller.setData(data)
        }

        // All three inputs share one handler, which reacts to both focus gain and focus loss.
        layout.hintInput.onFocusChangeListener = this
        layout.nameInput.onFocusChangeListener = this
        layout.noteInput.onFocusChangeListener = this
        layout.saveButton.setOnClickListener { submit() }

        // OpenSignature pairs the name typed at that moment with the file chosen by the view
        // model.
        viewModel.events().collectWithLifecycle(viewLifecycleOwner) { effect ->
            when(effect) {
                is DeliveryEvent.OpenSignature -> signatureLauncher.launch(
                        SignatureRequest(layout.nameInput.text.toString(), effect.file)
                )
                is DeliveryEvent.OpenCamera -> photoLauncher.launch(effect.file)
                is DeliveryEvent.Dismiss -> navigateBackOrFinish()
            }
        }

        // The callbacks are positional: add signature, add photo, view signature, view photo,
        // delete signature, delete photo.
        layout.proofPicker.setCallbacks(
            viewModel::askForSignature,
            viewModel::askForPicture,
            ::openSignatureViewer,
            ::openPhotoViewer,
            viewModel::tappedDeleteSignature,
            viewModel::tappedDeletePhoto
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = layout.root

    /**
     * hasFocus is not checked, so every focus change waits for the keyboard and then scrolls to
     * the bottom.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        launchInViewLifecycle {
            layout.scrollView.awaitKeyboardShown()
            layout.scrollView.scrollToBottom()
        }
    }

    /**
     * Field values are read only when Save is tapped; nothing is sent to the view model while the
     * user types.
     */
    private fun submit() {
        val viewModel = viewModel
        val internalNotes = layout.hintInput.text.toString()
        val notesForRecipient = layout.noteInput.text.toString()
        val signeeName = layout.nameInput.text.toString()
        viewModel.tappedSubmit(
            internalNotes = internalNotes,
            signeeName = signeeName,
            notesForRecipient = notesForRecipient
        )
    }

    private fun openSignatureViewer() {
        // Does nothing when there is no signature.
        viewModel.currentState().signature?.let { openViewer(it) }
    }

    private fun openPhotoViewer(uri: Uri) {
        openViewer(uri)
    }

    /**
     * Lists the signature first, when there is one, then the photos, and uri picks the starting
     * item. With signature S and photos P1, P2, tapping P2 gives [S, P1, P2], opening at P2.
     */
    private fun openViewer(uri: Uri) {
        val attachments = viewModel.currentState().photos
        val signature = viewModel.currentState().signature

        val items = buildList {
            if (signature != null) add(ImageViewerItem(signature, isSignature = true))
            addAll(attachments.map { ImageViewerItem(it, isSignature = false) })
        }

        startActivity(ImageViewerActivity.createIntent(requireContext(), items, uri))
    }
}
