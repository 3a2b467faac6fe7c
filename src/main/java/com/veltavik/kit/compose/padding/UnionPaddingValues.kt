/*
 * Merges padding values into one that takes, per side, the largest of the wrapped values,
 * recomputed on each call. Equality and hash code follow the wrapped values and their order.
 */
package com.veltavik.kit.compose.padding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Padding whose every side is the largest value of that side over all [paddings].
 */
class UnionPaddingValues(
    vararg val paddings: PaddingValues,
) : PaddingValues {

    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp {
        // maxOfOrNull returns null for an empty array, which falls back to 0.dp; for 8dp and 16dp
        // left paddings the result is 16dp.
        return paddings.maxOfOrNull { it.calculateLeftPadding(layoutDirection) } ?: 0.dp
    }

    override fun calculateTopPadding(): Dp {
        return paddings.maxOfOrNull { it.calculateTopPadding() } ?: 0.dp
    }

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp {
        return paddings.maxOfOrNull { it.calculateRightPadding(layoutDirection) } ?: 0.dp
    }

    override fun calculateBottomPadding(): Dp {
        return paddings.maxOfOrNull { it.calculateBottomPadding() } ?: 0.dp
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UnionPaddingValues

        if (!paddings.contentEquals(other.paddings)) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode matches contentEquals, so equal instances hash alike.
        return paddings.contentHashCode()
    }
}
