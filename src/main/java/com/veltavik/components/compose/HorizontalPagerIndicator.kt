package com.veltavik.components.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.theme.AppTheme

/**
 * A horizontal pager indicator. It will draw current page as active and rest of the pages as
 * inactive.
 *
 * @param pagerState           that has information about pagers like how many pages we have and
 * which is current page
 * @param modifier             to be applied to the layout of the pagerIndicator
 * @param dotSize              to change the size for current and others page indicator dots
 * @param spacing              between both the indicator dots
 * @param activeColor          color of the dot that represents current page
 * @param inactiveColor        color of the dots that represents other pages
 */
@Composable
fun HorizontalPagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    dotSize: Dp = 8.dp,
    spacing: Dp = dotSize,
    activeColor: Color = AppTheme.colors.component.checkbox.selected,
    inactiveColor: Color = AppTheme.colors.component.checkbox.unselected
) {

    Row(
        modifier = modifier.wrapContentHeight(),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.Top
    ) {
        // With a page count of 0, no dots are drawn. Each dot's color is animated on its own, so
        // when the current page changes, the old dot fades out while the new one fades in.
        for (i in 0 until pagerState.pageCount) {
            val indicatorColor = animateColorAsState(
                label = "Pager Indicator Color",
                targetValue = if (i == pagerState.currentPage) activeColor else inactiveColor
            )

            // The Box is clipped to a circle before the background is drawn, so the color fills a
            // round dot of dotSize rather than a square.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(indicatorColor.value)
                    .size(dotSize)
            )
        }
    }
}
