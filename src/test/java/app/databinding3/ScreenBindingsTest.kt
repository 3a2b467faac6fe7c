/*
 * Inflates two data-binding layouts under a Material theme and checks that their views follow the
 * state variables set on them. Each change is followed by executePendingBindings, because bindings
 * otherwise apply on a later frame and the views would still show the old state.
 */
package app.databinding3

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import app.billing.di.CancelSubscriptionViewState
import app.text.PlainText
import app.text.ResourceString
import app.ui.callbacks.DeliveryState
import com.eltavo.route_optimiser.R
import com.veltavik.analytics.tracking.types.TrackedViaType
import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.StopId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScreenBindingsTest {

  /**
   * The Material Components widgets in these layouts need a Material Components theme to inflate.
   */
  private val inflater = LayoutInflater.from(
    ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_NoActionBar)
  )

  @Test
  fun cancelScreenShowsTheUnsubscribeButtonLoadingWhileTheStateSaysSo() {
    val binding = FragmentCancelBinding.inflate(inflater)
    binding.executePendingBindings()
    // The label is read before any state is set, so the check after loading can compare against
    // it.
    val label = binding.loadButton.text.toString()
    assertEquals(inflater.context.getString(R.string.cancel_button_unsubscribe), label)

    // 41 is the uiState variable: while loading the button swaps its text for the progress icon.
    binding.setVariable(41, CancelSubscriptionViewState(true))
    binding.executePendingBindings()
    assertEquals("", binding.loadButton.text.toString())

    binding.setVariable(41, CancelSubscriptionViewState(false))
    binding.executePendingBindings()
    // Setting loading back to false restores exactly the label shown before.
    assertEquals(label, binding.loadButton.text.toString())
  }

  @Test
  fun deliverySheetShowsTheInputsAndSigneeNameThatItsStateAsksFor() {
    val binding = FragmentDeliverySheetBinding.inflate(inflater)

    binding.setViewState(deliveryState(showInputFields = false, showSigneeName = false))
    binding.executePendingBindings()
    // GONE rather than INVISIBLE is expected, so the hidden views take up no space.
    listOf(binding.hintInput, binding.proofPicker, binding.nameInput, binding.noteInput, binding.saveButton)
      .forEach { assertEquals(View.GONE, it.visibility) }

    binding.setViewState(deliveryState(showInputFields = true, showSigneeName = true))
    binding.executePendingBindings()
    listOf(binding.hintInput, binding.proofPicker, binding.nameInput, binding.noteInput, binding.saveButton)
      .forEach { assertEquals(View.VISIBLE, it.visibility) }
    // The hint matches the string that the state's signeeNameLabel names.
    assertEquals(
      inflater.context.getString(R.string.recipient_your_name_placeholder),
      binding.nameInput.hint.toString(),
    )
  }

  /**
   * Every field except the two flags is fixed, so the two states differ only in what the test
   * varies.
   */
  private fun deliveryState(showInputFields: Boolean, showSigneeName: Boolean) = DeliveryState(
    title = PlainText("Stop 4"),
    signeeNameLabel = ResourceString(R.string.recipient_your_name_placeholder),
    stopId = StopId.EMPTY,
    success = true,
    via = TrackedViaType.IN_APP,
    stop = null,
    options = emptyList(),
    subtitle = "",
    showOptions = false,
    showInputFields = showInputFields,
    signature = null,
    photos = emptyList(),
    showTitle = true,
    showSigneeName = showSigneeName,
    dropdownItem = PackageState.values().first(),
    loading = false,
    showAddPhoto = false,
  )
}
