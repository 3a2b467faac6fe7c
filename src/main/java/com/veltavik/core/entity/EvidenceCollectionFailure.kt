package com.veltavik.core.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Why a proof could not be collected: the reason picked and the driver's explanation. */
@Parcelize
data class EvidenceCollectionFailure(
  val reason: EvidenceCollectionFailureReason,
  val explanation: String,
) : Parcelable
