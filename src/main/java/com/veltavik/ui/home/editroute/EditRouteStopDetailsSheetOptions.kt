/*
 * The stop-details sheet is always draggable, and the page passed in is never read.
 */
package com.veltavik.ui.home.editroute

import app.ui.mapcontent.SheetOptions

internal object EditRouteStopDetailsSheetOptions :
    (EditRoutePage.StopDetails) -> SheetOptions {
    override fun invoke(stopDetails: EditRoutePage.StopDetails) = SheetOptions(dragEnabled = true)
}
