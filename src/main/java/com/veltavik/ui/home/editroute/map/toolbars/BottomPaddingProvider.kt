/*
 * Builds a padding that keeps only the bottom inset of the supplied padding, which is read fresh
 * on each call.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.foundation.layout.PaddingValues

internal class BottomPaddingProvider(
    private val paddingValues: () -> PaddingValues
) : () -> PaddingValues {
    override fun invoke(): PaddingValues =
        PaddingValues(bottom = paddingValues().calculateBottomPadding())
}
