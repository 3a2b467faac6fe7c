/*
 * Holds every argument of one MapLayout call, so the composer can call MapLayout again with the
 * same values when that call's scope is invalidated. All fields are fixed at construction. Only
 * the composer differs between runs.
 */
package com.veltavik.ui.home.editroute

import androidx.compose.runtime.Composer
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.ui.home.navigate.components.SheetLocation
import app.stops.model.MapConfig
import app.ui.mapcontent.MapContentPadding
import maplayout.MapLayoutState
import app.navmap.MapState

// Runs MapLayout again with the captured arguments when its scope recomposes.
internal class EditRouteFragmentMapLayoutRestart(
    val fragment: EditRouteFragment,
    val contentPadding: () -> MapContentPadding,
    val mapState: MapState,
    val verticalOffset: Float,
    val breakpoint: Breakpoint,
    val sheetLocation: SheetLocation,
    val sheetHeight: () -> Float,
    val mapLayoutState: MapLayoutState,
    val mapConfig: MapConfig,
    val changed: Int,
) : (Composer, Int) -> Unit {

    /**
     * Setting bit 0 of the changed flags with "changed or 1" makes MapLayout recompose in full,
     * not skip, when its scope is invalidated.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Arguments are passed in the same order MapLayout declares them. For example, a changed
        // value of 6 becomes 7, and a value that already has bit 0 set is passed on unchanged.
        fragment.MapLayout(
            contentPadding,
            mapState,
            verticalOffset,
            breakpoint,
            sheetLocation,
            sheetHeight,
            mapLayoutState,
            mapConfig,
            composer,
            changed or 1
        )
    }
}
