/*
 * Holds the arguments of a FocusArea call and calls FocusArea again with them when invoked with a
 * Composer.
 */
package com.veltavik.ui.scanner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect

private class FocusAreaLambda(
    val area: Rect,
    val bounds: Rect?,
    val active: Boolean,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    // Re-runs FocusArea with the arguments recorded for this recompose scope
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags value is ignored, and the stored changed mask is passed with its
        // lowest bit set.
        FocusArea(
            area,
            bounds,
            active,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            defaults,
        )
    }
}
