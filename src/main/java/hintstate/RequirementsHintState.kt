package hintstate

import androidx.compose.ui.text.input.TextFieldValue
import app.text.TextResource
import com.veltavik.core.entity.EvidenceCollectionFailureReason
import com.veltavik.core.entity.EvidenceRequirementLevel
import com.veltavik.ui.delivery.requirementshint.EvidenceType
import com.veltavik.ui.delivery.requirementshint.RequirementHintDialogMode

/** The state of RequirementsHintViewModel: the title and content mode, the proof asked for and the failure so far. */
data class RequirementsHintState(
  val title: TextResource,
  val evidenceType: EvidenceType,
  val requirementLevel: EvidenceRequirementLevel,
  val evidenceCollectionFailureExplanation: TextFieldValue,
  val reason: EvidenceCollectionFailureReason?,
  val currentDisplayMode: RequirementHintDialogMode,
  val show: Boolean,
  val allowEdit: Boolean,
)
