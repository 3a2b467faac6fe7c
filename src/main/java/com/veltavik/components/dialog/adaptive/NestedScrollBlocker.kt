/*
 * Stops scroll and fling from chaining past the content it wraps.
 */
package com.veltavik.components.dialog.adaptive

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Consumes whatever scroll and fling the content leaves over, so none of it reaches a parent such
 * as a modal sheet.
 */
class NestedScrollBlocker : NestedScrollConnection {
    /**
     * Returning all of available marks it as consumed, so the parent receives zero. This applies
     * to drags here and to leftover fling velocity below.
     */
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset = available

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity = available
}
