package com.veltavik.ui.home.editroute.components.detailsheet.breaks

import android.os.Parcelable
import com.veltavik.core.entity.BreakId
import kotlinx.parcelize.Parcelize

/** Arguments for the break detail sheet. */
@Parcelize
internal data class BreakDetailSheetArgs(
    val breakId: BreakId
) : Parcelable
