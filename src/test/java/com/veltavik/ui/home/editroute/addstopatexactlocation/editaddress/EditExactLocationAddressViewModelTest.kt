/*
 * Checks the exact-location address editor's view model. Its starting state comes from the "args"
 * entry of the SavedStateHandle. The first test applies reducers such as OnAddressLine1Change
 * directly to a state as functions of that state. The second drives the view model's own on…Change
 * methods, each of which updates its state flow in turn. The last test checks the input filter
 * that decides whether a typed line is accepted.
 */
package com.veltavik.ui.home.editroute.addstopatexactlocation.editaddress

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditExactLocationAddressViewModelTest {

  private val viewModel = EditExactLocationAddressViewModel(
    SavedStateHandle(mapOf("args" to EditExactLocationAddressArgs(ExactLocationAddress("12 High St", "Flat 3"), isNew = true)))
  )

  @Test
  fun editsAreDirtyOnlyWhileTheyDifferFromTheOriginalLine() {
    val start = viewModel.state.value
    // The cursor starts at the end of the line: "12 High St" has 10 characters, so TextRange(10).
    assertEquals(TextFieldValue("12 High St", TextRange(10)), start.addressLine1)
    assertTrue(start.isAddingNewStop)
    assertFalse(start.isDirty)

    val edited = OnAddressLine1Change(TextFieldValue("12 High Street"))(start)
    assertTrue(edited.isDirty)
    assertFalse(OnAddressLine1Change(TextFieldValue("12 High St"))(edited).isDirty)
    assertTrue(OnAddressLine2Change(TextFieldValue("Flat 4"))(start).isDirty)
  }

  @Test
  fun anEditedLineKeepsTheAddressDirtyWhenTheOtherLineIsTypedBack() {
    viewModel.onAddressLine2Change(TextFieldValue("Flat 4"))
    viewModel.onAddressLine1Change(TextFieldValue("12 High Street"))
    viewModel.onAddressLine1Change(TextFieldValue("12 High St"))
    assertTrue(viewModel.state.value.isDirty)

    viewModel.onAddressLine1Change(TextFieldValue("12 High Street"))
    viewModel.onAddressLine2Change(TextFieldValue("Flat 3"))
    assertTrue(viewModel.state.value.isDirty)
  }

  @Test
  fun addressInputIsLimitedTo55CharactersWithoutSymbolsButMayAlwaysShrink() {
    val long = "a".repeat(55)
    // The first argument is the old text and the second the new: 54 to 55 characters passes, 55 to
    // 56 fails.
    assertTrue(viewModel.isValidAddressInput(long.dropLast(1), long))
    assertFalse(viewModel.isValidAddressInput(long, long + "b"))
    assertFalse(viewModel.isValidAddressInput("12 High St", "12 High St \u2605"))
    // Deleting is accepted even from an over-long line that holds a symbol.
    assertTrue(viewModel.isValidAddressInput(long + "\u2605b", long + "\u2605"))
  }
}
