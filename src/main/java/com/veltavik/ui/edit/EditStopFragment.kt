/*
 * Shows and edits a single stop. The view model comes from an injected factory and is shared with
 * the parent fragment. Its state flow drives the toggles, the notes field, the action buttons and
 * the layout, while clicks and picker results go back to it as update calls. One-off events from
 * the view model open the place-in-vehicle dialog, navigate to the address picker or show a
 * warning dialog. The picker's fragment result comes back through updateAddress, and pending edits
 * are saved whenever the fragment pauses or is destroyed.
 */
package com.veltavik.ui.edit

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import app.core.ReadOnlyBiMap
import app.di5.MapViewModelFactory
import app.editstop.AddressPickerDirections
import app.editstop.EditStopEvent
import app.transition.FadeBoundsTransition
import app.ui.binding.DelayedBindingTransition
import app.ui.binding.FragmentBindingDelegate
import app.ui.text.ActivityUiFormatters
import com.veltavik.components.dialog.DialogFactory
import com.veltavik.components.picker.CircuitTimePickerDialog
import com.veltavik.core.entity.OptimizationOrder
import com.veltavik.core.entity.StopActivity
import com.veltavik.databinding.FragmentEditStopBinding
import com.veltavik.kit.extensions.dp
import com.veltavik.kit.ui.dialog.CircuitDialog
import com.veltavik.kit.ui.extensions.awaitNextLayout
import com.veltavik.kit.ui.extensions.navigateToDirections
import com.veltavik.kit.ui.viewmodel.circuitParentFragmentViewModel
import com.veltavik.kit.ui.viewmodel.collectWithLifecycle
import com.veltavik.ui.dialogs.placeinvehicle.PlaceInVehicleDialog
import com.veltavik.ui.search.AddressPickerFragment
import com.veltavik.utils.binding.bindToViewModel
import com.veltavik.utils.extensions.getFragmentResult
import com.eltavo.route_optimiser.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.threeten.bp.Duration

/**
 * Because the fragment takes constructor arguments, Android can only recreate it through a
 * FragmentFactory that supplies them.
 */
class EditStopFragment(factory: MapViewModelFactory, private val uiFormatters: ActivityUiFormatters, private val dialogFactory: DialogFactory) :
  Fragment() {

  /**
   * The binding is inflated through the delegate, paired with a transition object given a 200 ms
   * duration; shouldApply and applyTransition below decide whether it animates and how.
   */
  private val layout: FragmentEditStopBinding by FragmentBindingDelegate(
    FragmentEditStopBinding::inflate,
    object : DelayedBindingTransition<FragmentEditStopBinding>(Duration.ofMillis(200L)) {
      // The transition starts on the ancestor three levels above the binding's root, so that
      // ancestor's whole subtree is covered.
      override fun getRootView(binding: FragmentEditStopBinding): ViewGroup =
        binding.root.parent.parent.parent as ViewGroup

      // This is read from the current state each time, so animation can be switched off without
      // rebuilding the delegate.
      override fun shouldApply() = viewModel.state.value.canAnimateChanges

      override fun applyTransition(rootView: ViewGroup, binding: FragmentEditStopBinding) {
        TransitionManager.beginDelayedTransition(rootView, FadeBoundsTransition())
      }
    }
  )
  private val viewModel: EditStopViewModel by circuitParentFragmentViewModel(factory)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = layout.root

  override fun onDestroy() {
    super.onDestroy()
    viewModel.save()
  }

  /**
   * Saving here as well as in onDestroy means edits are saved each time the fragment leaves the
   * foreground, not only when it is torn down.
   */
  override fun onPause() {
    super.onPause()
    viewModel.save()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    layout.bindToViewModel(viewModel)
    layout.setAddress(uiFormatters)

    viewModel.eventFlow().collectWithLifecycle(viewLifecycleOwner) { event ->
      when (event) {
        is EditStopEvent.OpenPlaceInVehicle -> {
          PlaceInVehicleDialog(
            requireContext(),
            event.args,
            viewModel::placeInVehicleTapped,
            viewModel::placeInVehicleSaved
          ).apply {
            // Once the dialog closes, the keyboard is shown again if an EditText still holds
            // focus.
            setOnDismissListener { refocusEditText() }
          }.show()
        }

        is EditStopEvent.OpenChangeAddress -> {
          navigateToDirections(AddressPickerDirections(event.args))
        }

        is EditStopEvent.Dismiss -> {
          // The Dismiss event shows the duplicate-stop warning, and confirming it calls
          // onConfirmDuplicateStopClick.
          dialogFactory.showDuplicateStopWarningDialog(requireContext()) {
            viewModel.onConfirmDuplicateStopClick()
          }
        }
      }
    }

    layout.removeStop.setOnClickListener { viewModel.onRemoveStopClicked() }

    layout.editAddress.setOnClickListener { viewModel.onEditAddressClicked() }

    layout.duplicateStop.setOnClickListener {
      viewModel.onDuplicateStopClicked()
    }

    layout.phoneInput.setOnClickListener { showTimeAtStopDialog() }

    // The place-in-vehicle row, as the form's binding had it: its text follows whether a place is set.
    layout.placeInVehicleView.setOnClickListener { viewModel.pickPlaceInVehicle() }
    viewModel.state.collectWithLifecycle(viewLifecycleOwner) { state ->
      layout.placeInVehicleView.setText(if (state.hasPlaceInVehicle) R.string.place_in_vehicle else R.string.place_in_vehicle_set)
    }

    layout.cityInput.setOnClickListener { showEarliestTimePicker() }

    layout.addressInput.setOnClickListener { showLatestTimePicker() }

    // Notes reach the view model only when the field loses focus, not on every keystroke.
    layout.noteInput.onFocusChangeListener =
      View.OnFocusChangeListener { _, hasFocus -> if (!hasFocus) viewModel.updateNotes(layout.noteInput.text.toString()) }

    // Clicking on the background clears the focus from the current input.
    layout.root.setOnClickListener {
      requireActivity().currentFocus?.clearFocus()
    }

    // The remove, edit-address and duplicate buttons are shown or hidden together from a single
    // flag.
    viewModel.state
      .map { it.showActions }
      .collectWithLifecycle(viewLifecycleOwner) { canShowActions ->
        layout.removeStop.isVisible = canShowActions
        layout.editAddress.isVisible = canShowActions
        layout.duplicateStop.isVisible = canShowActions
      }

    viewModel.state
      .mapNotNull { it.stop }
      .collectWithLifecycle(viewLifecycleOwner) { stop ->
        layout.priorityToggle.checkedId = orderIds.keyOf(stop.optimizationOrder)
          ?: error("Unknown view")
        layout.typeToggle.checkedId = activityIds.keyOf(stop.activity)
          ?: error("Unknown view")

        // Comparing first avoids rewriting the field with the same text, which would move the
        // cursor while the user is typing.
        if (layout.noteInput.text.toString() != stop.notes) {
          layout.noteInput.setText(stop.notes)
        }
      }

    layout.priorityToggle.setListener {
      // This is the forward lookup from checked id to enum value; an id outside the map throws.
      val order = orderIds[it] ?: error("Unknown priority")
      viewModel.updateOrder(order)
    }

    layout.typeToggle.setListener {
      val activity = activityIds[it] ?: error("Unknown priority")
      viewModel.updateActivity(activity)
    }

    layout.hintView.setText(R.string.place_in_vehicle_hint)

    // When the error text wraps onto several lines, the title is moved below the status.
    viewModel.state
      .onEach { layout.root.awaitNextLayout() }
      .filter { layout.errorView.lineCount > 1 }
      .collectWithLifecycle(viewLifecycleOwner) {
        // The awaitNextLayout step above waits for layout so that lineCount reflects the latest
        // error text. The set clears the status view's bottom constraint, pins the title's top to
        // the status view's bottom with a 12 dp margin (0 while status is gone), and pins its end
        // to the parent.
        val constraintLayout = layout.constraintLayout
        ConstraintSet()
          .apply {
            clone(constraintLayout)
            clear(R.id.status, ConstraintSet.BOTTOM)
            setMargin(
              R.id.title,
              ConstraintSet.TOP,
              12.dp
            )
            setGoneMargin(
              R.id.title,
              ConstraintSet.TOP,
              0
            )
            connect(R.id.title, ConstraintSet.TOP, R.id.status, ConstraintSet.BOTTOM)
            connect(R.id.title, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
          }
          .applyTo(constraintLayout)
      }

    // The address picked after OpenChangeAddress comes back here, decoded by the picker's codec.
    getFragmentResult(AddressPickerFragment.resultCodec, viewModel::updateAddress)
  }

  /**
   * Each toggle button id maps to exactly one value in both directions, and the toggle handlers
   * above depend on these entries matching the layout's button ids.
   */
  private val orderIds = ReadOnlyBiMap(
    R.id.first to OptimizationOrder.FIRST,
    R.id.auto to OptimizationOrder.DEFAULT,
    R.id.last to OptimizationOrder.LAST,
  )

  private val activityIds = ReadOnlyBiMap(
    R.id.delivery to StopActivity.DELIVERY,
    R.id.pickup to StopActivity.PICKUP
  )

  private fun showTimeAtStopDialog() {
    // The stored duration is truncated to whole minutes, so 5 min 30 s shows as "5"; a missing
    // stop or duration shows an empty field.
    val initialMinutes = viewModel.state.value.stop?.estimatedTimeAtStop?.toMinutes()?.toString() ?: ""
    CircuitDialog(requireContext()).apply {
      setTitleRes(R.string.edit_time_at_stop_title)
      setInputText(initialMinutes)
      binding.inputText.setHint(R.string.edit_time_at_stop_placeholder)
      binding.inputText.inputType = InputType.TYPE_CLASS_NUMBER
      setPrimaryButton(R.string.set) {
        // toIntOrNull turns an empty field or a number too big for Int, such as "99999999999",
        // into null, and that null is passed on to the view model.
        viewModel.updateTimeAtStop(binding.inputText.text.toString().toIntOrNull())
      }
      setSecondaryButton(R.string.cancel)
      show()
    }
  }

  private fun refocusEditText() {
    lifecycleScope.launch {
      // The coroutine ends early if the focused view is not an EditText. Otherwise it waits 100 ms
      // before asking the input method to show the keyboard, and it runs in the fragment's
      // lifecycle scope.
      val editText = requireActivity().currentFocus as? EditText ?: return@launch
      delay(100)
      val inputMethodManager =
        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      inputMethodManager.showSoftInput(editText, 0)
    }
  }

  private fun showEarliestTimePicker() {
    // The start time is cleared before the picker opens, so it stays null unless the picker's
    // callback sets a new one.
    viewModel.updateStartTime(null)

    CircuitTimePickerDialog(
      requireContext(),
      childFragmentManager,
      getString(R.string.edit_stop_set_earliest_time_title)
    ) { viewModel.updateStartTime(it) }
      .showSafely()
  }

  private fun showLatestTimePicker() {
    // The end time is handled the same way: it is cleared first and only refilled by the picker's
    // callback.
    viewModel.updateEndTime(null)

    CircuitTimePickerDialog(
      requireContext(),
      childFragmentManager,
      getString(R.string.edit_stop_set_latest_time_title)
    ) { viewModel.updateEndTime(it) }
      .showSafely()
  }
}
