package com.veltavik.ui.home.editroute.components.detailsheet

import android.os.Parcelable
import com.veltavik.core.entity.StopId
import kotlinx.parcelize.Parcelize

/** Arguments for the stop detail sheet. */
@Parcelize
internal data class StopDetailSheetArgs(
  val stopId: StopId
) : Parcelable
