/*
 * Reduces a ScrollingOffsetMaintainer to its current offset value as an Int; the SaverScope is
 * unused.
 */
package com.veltavik.ui.home.navigate.components.mainsheet.stoplist

import androidx.compose.runtime.saveable.SaverScope

private object OffsetMaintainerSaveLambda : (SaverScope, ScrollingOffsetMaintainer) -> Int {
    override fun invoke(
        scope: SaverScope,
        maintainer: ScrollingOffsetMaintainer,
    ): Int = maintainer.offset.value
}
