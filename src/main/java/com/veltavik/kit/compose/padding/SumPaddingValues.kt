/*
 * Combines padding values into one whose sides are per-side sums, recomputed on each call from the
 * wrapped values.
 */
package com.veltavik.kit.compose.padding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Padding whose every side is the sum of that side over all [paddings].
 */
class SumPaddingValues(
    vararg val paddings: PaddingValues,
) : PaddingValues {

    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp {
        // The layout direction is passed to each wrapped value, so padding given as start and end
        // resolves to left or right before summing.
        return paddings.sumOf { it.calculateLeftPadding(layoutDirection) }
    }

    override fun calculateTopPadding(): Dp {
        return paddings.sumOf { it.calculateTopPadding() }
    }

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp {
        return paddings.sumOf { it.calculateRightPadding(layoutDirection) }
    }

    override fun calculateBottomPadding(): Dp {
        return paddings.sumOf { it.calculateBottomPadding() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SumPaddingValues

        // Compares element by element: the same paddings in another order are unequal even though
        // every side sums the same.
        if (!paddings.contentEquals(other.paddings)) return false

        return true
    }

    override fun hashCode(): Int {
        return paddings.contentHashCode()
    }
}
