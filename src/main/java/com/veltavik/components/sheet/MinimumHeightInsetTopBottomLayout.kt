package com.veltavik.components.sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity

/**
 * A layout with [topContent], [bottomContent], and [content].
 *
 * The layout places [content] beneath [topContent] and [bottomContent].
 * [content] receives a lambda that provides [PaddingValues] matching the
 * measured heights of [topContent] and [bottomContent], so it can keep its
 * own content clear of the overlapping layers.
 *
 * [content] is measured with its height fixed to the layout's minimum height
 * constraint. The layout is as tall as the larger of that height and the
 * combined heights of [topContent] and [bottomContent].
 */
@Composable
fun MinimumHeightInsetTopBottomLayout(
    modifier: Modifier = Modifier,
    topContent: @Composable () -> Unit = {},
    bottomContent: @Composable () -> Unit = {},
    content: @Composable (() -> PaddingValues) -> Unit,
) {
    // Heights start at 0 and are written by onSizeChanged after the top and bottom boxes are
    // measured, so the first frame reports zero padding.
    val topHeightPx = remember { mutableIntStateOf(0) }
    val bottomHeightPx = remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    // derivedStateOf makes readers of the lambda recompose only when the padding value changes. It
    // is remembered without keys, so it keeps the density captured on first composition.
    val paddingValues = remember {
        derivedStateOf {
            PaddingValues(
                top = with(density) { topHeightPx.intValue.toDp() },
                bottom = with(density) { bottomHeightPx.intValue.toDp() },
            )
        }
    }
    // The policy finds each child by layoutId, not by order, so these three ids must stay unique
    // among the children.
    Layout(
        modifier = modifier,
        content = {
            Box(
                modifier = Modifier.layoutId(InsetTopBottomLayoutIds.Content),
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = true,
            ) {
                // Passing a lambda rather than the value defers the state read to the caller, so a
                // change in a measured height need not recompose this whole layout.
                content { paddingValues.value }
            }
            Box(
                modifier = Modifier
                    .layoutId(InsetTopBottomLayoutIds.Top)
                    .onSizeChanged { size -> topHeightPx.intValue = size.height },
                contentAlignment = Alignment.TopStart,
            ) {
                topContent()
            }
            Box(
                modifier = Modifier
                    .layoutId(InsetTopBottomLayoutIds.Bottom)
                    .onSizeChanged { size -> bottomHeightPx.intValue = size.height },
                contentAlignment = Alignment.TopStart,
            ) {
                bottomContent()
            }
        },
        measurePolicy = MinimumHeightInsetTopBottomLayoutPolicy.instance,
    )
}
