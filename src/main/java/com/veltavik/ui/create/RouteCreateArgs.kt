/*
 * Parcelable arguments choosing how route creation starts: a new route, editing one by id, or
 * duplicating one, optionally keeping its progress.
 */
package com.veltavik.ui.create

import android.os.Parcelable
import com.veltavik.core.entity.RouteId
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class RouteCreateArgs : Parcelable {
  @Parcelize object NewRoute : RouteCreateArgs()
  @Parcelize data class EditRoute(val id: RouteId) : RouteCreateArgs()
  @Parcelize data class DuplicateRoute(val id: RouteId, val keepProgress: Boolean) :
    RouteCreateArgs()
}
