/*
 * Saves a ListScrollState as the current value of its indexState. The SaverScope is not used, and
 * the restore lambda reads the value back as initialIndex.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.stoplist

import androidx.compose.runtime.saveable.SaverScope
import app.ui.status.ListScrollState

internal object ScrollingOffsetMaintainerSaveLambda :
    (SaverScope, ListScrollState) -> Int {
    override fun invoke(saverScope: SaverScope, it: ListScrollState): Int =
        it.indexState.value
}
