/*
 * Builds RequirementsHintViewModel straight from a SavedStateHandle seeded with its arguments and
 * a no-op tracker, then reads currentState right after construction. With no other input, the
 * starting state can come only from the arguments and any saved keys, which is what lets each test
 * pin display mode, explanation text, selection and title to a given failure reason.
 */
package com.veltavik.ui.delivery.requirementshint

import androidx.compose.ui.text.TextRange
import androidx.lifecycle.SavedStateHandle
import app.text.ResourceString
import com.eltavo.route_optimiser.R
import com.veltavik.core.entity.EvidenceCollectionFailure
import com.veltavik.core.entity.EvidenceCollectionFailureReason
import com.veltavik.core.entity.EvidenceRequirementLevel
import com.veltavik.core.entity.Strictness
import com.veltavik.kit.analytics.tracking.EventTracking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The hint's content follows the failure reason it opens with (or the one saved since); levels map to strictness. */
@RunWith(RobolectricTestRunner::class)
class RequirementsHintViewModelTest {
  /**
   * Events are dropped, so no assertion depends on analytics.
   */
  private val tracker = object : EventTracking {
    override fun track(event: analytics.AnalyticsEvent) = Unit
  }

  /**
   * In saved + ("args" to ...) the right-hand pair wins, so the arguments always replace any
   * "args" in saved while other keys, such as a saved reason, stay.
   */
  private fun viewModel(failure: EvidenceCollectionFailure?, saved: Map<String, Any?> = emptyMap()) =
    RequirementsHintViewModel(
      SavedStateHandle(
        saved + ("args" to RequirementsHintArgs(EvidenceType.PHOTO, EvidenceRequirementLevel.MANDATORY, failure, show = true, allowEdit = true))
      ),
      tracker,
    )

  @Test
  fun otherReasonOpensTheExplanationInputAndAnyOtherTheReasonPicker() {
    val other = viewModel(EvidenceCollectionFailure(EvidenceCollectionFailureReason.OTHER, "gate locked")).currentState
    assertEquals(RequirementHintDialogMode.FailureExplanation, other.currentDisplayMode)
    // The explanation starts from the argument text with the cursor after its last character.
    assertEquals("gate locked", other.evidenceCollectionFailureExplanation.text)
    // "gate locked" has 11 characters, so TextRange(11) is a collapsed selection just after the
    // last one.
    assertEquals(TextRange(11), other.evidenceCollectionFailureExplanation.selection)

    // A reason other than OTHER, even with empty text, opens the reason picker.
    val crashed = viewModel(EvidenceCollectionFailure(EvidenceCollectionFailureReason.APP_CRASHED, "")).currentState
    assertEquals(RequirementHintDialogMode.FailureReason, crashed.currentDisplayMode)

    val none = viewModel(null).currentState
    assertEquals(RequirementHintDialogMode.FailureReason, none.currentDisplayMode)
    // With no failure at all, there is no reason and the explanation text is empty.
    assertEquals(null, none.reason)
    assertEquals("", none.evidenceCollectionFailureExplanation.text)
  }

  @Test
  fun theTitleMatchesTheShownContent() {
    val other = viewModel(EvidenceCollectionFailure(EvidenceCollectionFailureReason.OTHER, "gate locked")).currentState
    assertEquals(ResourceString(R.string.pod_hint_dialog_reason_title), other.title)

    val none = viewModel(null).currentState
    assertEquals(ResourceString(R.string.pod_hint_dialog_title), none.title)
  }

  @Test
  fun theReasonSavedInTheHandleWinsOverTheArguments() {
    // BATTERY_DIED alone would open the reason picker; the explanation mode below shows the saved
    // OTHER was read instead.
    val recreated = viewModel(
      EvidenceCollectionFailure(EvidenceCollectionFailureReason.BATTERY_DIED, ""),
      saved = mapOf("EvidenceCollectionFailureReason" to EvidenceCollectionFailureReason.OTHER),
    ).currentState
    assertEquals(RequirementHintDialogMode.FailureExplanation, recreated.currentDisplayMode)
  }

  @Test
  fun levelsMapToStrictnessAndAnyOtherToUnsupported() {
    val vm = viewModel(null)
    assertEquals(Strictness.REQUIRED, vm.toStrictness(EvidenceRequirementLevel.MANDATORY))
    assertEquals(Strictness.REQUESTED, vm.toStrictness(EvidenceRequirementLevel.OPTIONAL))
    // A null level has no strictness of its own and maps to UNSUPPORTED.
    assertEquals(Strictness.UNSUPPORTED, vm.toStrictness(null))
  }
}
