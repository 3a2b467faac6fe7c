/*
 * Parcelable keys for stop list entries: one for each stop id, plus singleton Start and End
 * markers.
 */
package com.veltavik.ui.home.navigate

import android.os.Parcelable
import com.veltavik.core.entity.StopId
import kotlinx.parcelize.Parcelize

sealed class StopListKey : Parcelable {

    @Parcelize
    data class Id(val stopId: StopId) : StopListKey()

    @Parcelize
    object Start : StopListKey()

    @Parcelize
    object End : StopListKey()

}
