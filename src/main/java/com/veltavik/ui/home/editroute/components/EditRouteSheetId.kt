/*
 * Two parcelable singleton identifiers for the edit-route sheets, writable into a Parcel.
 */
package com.veltavik.ui.home.editroute.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class EditRouteSheetId : Parcelable {
  @Parcelize
  object Primary : EditRouteSheetId()
  @Parcelize
  object Details : EditRouteSheetId()
}
