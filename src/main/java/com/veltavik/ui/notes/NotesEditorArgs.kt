/*
 * Parcelable arguments for the notes editor, carrying the stop's id.
 */
package com.veltavik.ui.notes

import android.os.Parcelable
import com.veltavik.core.entity.StopId
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotesEditorArgs(
  val stopId: StopId,
) : Parcelable
