/*
 * Identifies a break within its route. Parcelize generates the Parcelable code.
 */
package com.veltavik.core.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BreakId(override val id: String, override val routeId: RouteId) : RouteStepId, Parcelable
