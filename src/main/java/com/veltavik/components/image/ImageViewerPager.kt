/*
 * Shows images in a horizontal pager with a page indicator and a footer stacked along the bottom
 * edge. The index-based overload builds the pager, reports the current page and places the
 * overlay. The painter-list overload fills each page with an ImageViewer. Its pages share one
 * remembered flag that each page sets from its own zoom level. That flag is passed in as
 * scrollEnabled, which both locks swiping and hides the indicator.
 */
package com.veltavik.components.image

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.veltavik.components.compose.HorizontalPagerIndicator
import com.veltavik.kit.compose.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest

@Composable
fun ImageViewerPager(
    pageCount: Int,
    initialPage: Int,
    onPageSelected: (Int) -> Unit,
    item: @Composable PagerScope.(page: Int) -> Unit,
    modifier: Modifier = Modifier,
    indicatorColor: Color = AppTheme.colors.palette.indicator.active,
    inactiveColor: Color = AppTheme.colors.palette.indicator.inactive,
    scrollEnabled: Boolean = true,
    footer: @Composable () -> Unit = {},
) {
    // Nothing to show without pages
    if (pageCount == 0) return

    // Out-of-range starts are clamped. With 5 pages, an initialPage of 7 opens page 4 and -2 opens
    // page 0.
    val pagerState = rememberPagerState(
        initialPage = initialPage.coerceIn(0 until pageCount),
        pageCount = { pageCount },
    )

    // Keyed on currentPage, so it runs once on first composition with the starting page and again
    // each time the current page changes.
    LaunchedEffect(pagerState.currentPage) {
        onPageSelected(pagerState.currentPage)
    }

    Box(modifier, Alignment.TopStart) {
        // One page past the viewport is kept composed on each side, so a neighbour is already laid
        // out when a swipe begins.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            beyondViewportPageCount = 1,
            userScrollEnabled = scrollEnabled,
        ) { page ->
            item(page)
        }

        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 32.dp)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The indicator appears only when paging is possible: more than one page and scrolling
            // allowed. A zoomed image in the painter overload hides it.
            AnimatedVisibility(
                visible = scrollEnabled && pageCount > 1,
                enter = slideInVertically(
                    initialOffsetY = { it * 2 }
                ) + fadeIn(),
                exit = slideOutVertically(
                    targetOffsetY = { it * 2 }
                ) + fadeOut()
            ) {
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    activeColor = indicatorColor,
                    inactiveColor = inactiveColor
                )
            }

            footer()
        }
    }
}

/**
 * Display a list of painters in a [ImageViewer] in swipe-able [HorizontalPager].
 */
@Composable
fun ImageViewerPager(
    images: List<Painter>,
    initialPage: Int,
    onPageSelected: (page: Int) -> Unit,
    modifier: Modifier = Modifier,
    indicatorColor: Color = AppTheme.colors.palette.indicator.active,
    inactiveColor: Color = AppTheme.colors.palette.indicator.inactive,
    footer: @Composable () -> Unit = {},
) {
    // One flag serves every page, and whichever page's flow emits last decides whether the pager
    // can swipe.
    var horizontalScrollEnabled by remember { mutableStateOf(true) }
    ImageViewerPager(
        pageCount = images.size,
        initialPage = initialPage,
        onPageSelected = onPageSelected,
        modifier = modifier,
        indicatorColor = indicatorColor,
        inactiveColor = inactiveColor,
        scrollEnabled = horizontalScrollEnabled,
        item = { page ->
            val viewerState = rememberImageViewerState()
            LaunchedEffect(Unit) {
                // The value is true while the page is at or below its minimum scale, meaning not
                // zoomed in. snapshotFlow emits this initial value and then only on changes.
                snapshotFlow { viewerState.scale.floatValue <= viewerState.minScale }
                    .collectLatest {
                        horizontalScrollEnabled = it
                    }
            }

            ImageViewer(
                modifier = Modifier.fillMaxSize(),
                painter = images[page],
                state = viewerState,
                scale = ContentScale.Fit,
            )
        },
        footer = footer,
    )
}
