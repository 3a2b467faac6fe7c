package hintdialog

import androidx.compose.ui.text.input.TextFieldValue
import com.veltavik.core.entity.EvidenceRequirementLevel
import com.veltavik.ui.delivery.requirementshint.EvidenceType
import com.veltavik.ui.delivery.requirementshint.RequirementHintDialogMode

/**
 * What the proof-requirements hint dialog shows: which proof ([type]) the stop asks for and how
 * strictly ([level]), whether it is still missing ([isEmpty]), whether the stop is a pickup, and the
 * driver's explanation of why it could not be collected.
 */
data class RequirementHintDialogState(
  val mode: RequirementHintDialogMode,
  val level: EvidenceRequirementLevel,
  val type: EvidenceType,
  val isEmpty: Boolean,
  val isPickup: Boolean,
  val explanation: TextFieldValue,
)
