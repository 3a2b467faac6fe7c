/*
 * Builds and updates the state of a hint dialog about evidence requirements, starting from
 * navigation arguments read from the SavedStateHandle. The constructor lambda creates a first
 * state, and the init block then calls updateState to pick the display mode and title. That choice
 * depends on the saved selected reason. The explanation text is kept in saved state so that it
 * survives recreation.
 */
package com.veltavik.ui.delivery.requirementshint

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.saveable
import com.veltavik.kit.ui.viewmodel.StateViewModel
import com.veltavik.core.entity.EvidenceCollectionFailureReason
import com.veltavik.core.entity.EvidenceRequirementLevel
import com.veltavik.core.entity.Strictness
import com.veltavik.kit.ui.viewmodel.getArgs
import com.eltavo.route_optimiser.R
import hintstate.RequirementsHintState
import savedstate.savedProperty
import com.veltavik.kit.analytics.tracking.EventTracking
import app.text.TextResource as LocalizedText
import app.text.ResourceString as textResource

class RequirementsHintViewModel(
    handle: SavedStateHandle,
    private val tracker: EventTracking
) : StateViewModel<RequirementsHintState, RequirementsHintEvent>(
    {
        val args = handle.getArgs<RequirementsHintArgs>()
        val type = args.evidenceType
        val level = args.requirementLevel
        val failure = args.failure
        /**
         * A missing failure gives an empty explanation, so the text field starts blank.
         */
        val explanation = failure?.explanation ?: ""
        val reason = failure?.reason

        /**
         * Title and mode are only placeholders here and are replaced as soon as init runs
         * updateState.
         */
        RequirementsHintState(
            title = LocalizedText.EmptyText, // Initialised in updateState().
            evidenceType = type,
            requirementLevel = level,
            evidenceCollectionFailureExplanation = TextFieldValue(text = explanation),
            reason = reason,
            currentDisplayMode = RequirementHintDialogMode.FailureReason, // Initialised in updateState().
            args.show,
            args.allowEdit
        )
    }
) {

    // Kept in the SavedStateHandle and first filled with the reason taken from the arguments.
    private var selectedReason by savedProperty(handle, "EvidenceCollectionFailureReason", state.value.reason)

    // The init block moves the cursor to the end of the text, so "Blocked gate" (12 characters)
    // gets TextRange(12) and editing goes on after the existing words.
    private val explanationState = handle.saveable("EvidenceCollectionFailureExplanation",
        stateSaver = TextFieldValue.Saver,
        init = {
            val explanation = state.value.evidenceCollectionFailureExplanation
            mutableStateOf(explanation.copy(selection = TextRange(explanation.text.length)))
        }
    )

    // Kotlin runs initializers in the order they are declared, so explanationState already exists
    // when updateState reads its value.
    init {
        updateState()
    }

    // A null level, or any level other than MANDATORY or OPTIONAL, becomes UNSUPPORTED.
    fun toStrictness(level: EvidenceRequirementLevel?): Strictness {
        return when (level) {
            EvidenceRequirementLevel.MANDATORY -> Strictness.REQUIRED
            EvidenceRequirementLevel.OPTIONAL -> Strictness.REQUESTED
            else -> Strictness.UNSUPPORTED
        }
    }

    fun updateState() {
        // Only OTHER opens the free-text explanation mode, and every other reason or null stays in
        // reason-picking mode.
        val mode = when (selectedReason) {
            EvidenceCollectionFailureReason.OTHER -> RequirementHintDialogMode.FailureExplanation
            else -> RequirementHintDialogMode.FailureReason
        }
        setState {
            RequirementsHintState(
                title = when(mode) {
                    RequirementHintDialogMode.FailureReason -> textResource(R.string.pod_hint_dialog_title)
                    RequirementHintDialogMode.FailureExplanation -> textResource(R.string.pod_hint_dialog_reason_title)
                },
                evidenceType = evidenceType,
                requirementLevel = requirementLevel,
                evidenceCollectionFailureExplanation = explanationState.value,
                reason = reason,
                currentDisplayMode = mode,
                show,
                allowEdit
            )
        }
    }
}
