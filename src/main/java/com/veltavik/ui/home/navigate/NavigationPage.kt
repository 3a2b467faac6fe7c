/*
 * Defines parcelable navigation pages: primary and editing groups of singleton pages, plus a
 * stop-details page that carries a stop id.
 */
package com.veltavik.ui.home.navigate

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import com.veltavik.core.entity.StopId
import kotlinx.parcelize.Parcelize

sealed class NavigationPage : Parcelable {

    sealed class Primary : NavigationPage()

    @Parcelize
    object SetupLocations : Primary()

    @Parcelize
    object Loading : Primary()



    /**
     * Editing pages form a sealed branch separate from Primary, so code can match on either group.
     */
    sealed class Editing : NavigationPage()

    @Parcelize
    object Search : Editing()

    @Parcelize
    object Stops : Editing()

    @Immutable
    @Parcelize
    data class StopDetails(val stopId: StopId) : NavigationPage()

}
