package com.veltavik.kit.compose.padding

import androidx.compose.foundation.layout.PaddingValues

/** Each side is the sum of both sides. */
operator fun PaddingValues.plus(other: PaddingValues): PaddingValues = SumPaddingValues(this, other)

/** Each side is the larger of both sides, so overlapping insets are not doubled. */
infix fun PaddingValues.join(other: PaddingValues): PaddingValues = UnionPaddingValues(this, other)
