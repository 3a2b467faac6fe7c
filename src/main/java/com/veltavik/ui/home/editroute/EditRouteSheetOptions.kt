/*
 * Sheet options for the primary page: the sheet can be dragged only on the Editing page and only
 * while the map layout is not locked.
 */
package com.veltavik.ui.home.editroute

import androidx.compose.runtime.State
import app.ui.mapcontent.SheetOptions
import maps.MapLayoutState

class EditRouteSheetOptions(
    private val mapState: State<MapLayoutState>
) : (EditRoutePage.Primary) -> SheetOptions {
    override fun invoke(primaryPage: EditRoutePage.Primary) =
        SheetOptions(
            dragEnabled = primaryPage is EditRoutePage.Editing && !mapState.value.locked
        )
}
