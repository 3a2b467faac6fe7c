package com.veltavik.ui.delivery.requirementshint

import android.os.Parcelable
import com.veltavik.core.entity.EvidenceCollectionFailure
import com.veltavik.core.entity.EvidenceRequirementLevel
import kotlinx.parcelize.Parcelize

/**
 * What the proof-requirements hint opens with: the proof the stop asks for and how strictly, the
 * failure recorded so far (null when none), and the show and allowEdit flags it hands on in its state.
 */
@Parcelize
data class RequirementsHintArgs(
  val evidenceType: EvidenceType,
  val requirementLevel: EvidenceRequirementLevel,
  val failure: EvidenceCollectionFailure?,
  val show: Boolean,
  val allowEdit: Boolean,
) : Parcelable
