/*
 * Shows a horizontally swipeable pager of stop-detail pages that stays in step with a current page
 * chosen by the caller. Changes to the selected index drive scrolls in code, and when a user swipe
 * settles, the new page is reported back through the callback. A flag raised while scrolling turns
 * on the container's size animation only while the pager is moving. Pages a full page or more from
 * the scroll position are not drawn, and nearer ones fade in proportion to their distance.
 */
package com.veltavik.ui.home.navigate.components.detailsheet

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.IntSize
import com.veltavik.components.utils.asPx
import com.veltavik.ui.home.editroute.components.detailsheet.ToggleSizeAnimationModifier
import com.veltavik.ui.home.navigate.NavigationPage.StopDetails
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlin.math.abs
import kotlin.math.absoluteValue

@Composable
internal fun StopDetailPager(
  currentPage: StopDetails,
  pages: List<StopDetails>,
  onSwipedPage: (StopDetails) -> Unit,
  animate: Boolean,
  modifier: Modifier = Modifier,
  pageFactory: @Composable (StopDetails, Int) -> Unit
) {
  // Is -1 when currentPage is not in pages; the pager then starts at page 0 and the scroll effect
  // below does nothing.
  val index = pages.indexOf(currentPage)

  // Use rememberUpdatedState to prevent relaunching effects any time these arguments change.
  val pagesState = rememberUpdatedState(pages)
  val indexState = rememberUpdatedState(index)
  val onSwipedPageState = rememberUpdatedState(onSwipedPage)

  // Remembered once, so later index changes move the pager only through the LaunchedEffect inside
  // BoxWithConstraints, not through this starting value.
  val pagerState = remember {
    PagerState(
      currentPage = if (index < 0) 0 else index
    )
  }

  val canAnimate = remember { mutableStateOf(false) }
  LaunchedEffect(Unit) {
    snapshotFlow { pagerState.isScrollInProgress }
      .collectLatest {
        if (it) {
          // User started scrolling, so ensure we enable resize animations
          canAnimate.value = true
        } else {
          // If the user has stopped scrolling, wait 100ms and then disable resize
          // animations. This ensures that the animation of the scroll settling still
          // works.
          delay(100)
          canAnimate.value = false
        }
      }
  }

  LaunchedEffect(Unit) {
    snapshotFlow { pagerState.isScrollInProgress }
      .filter { !it }
      .collectLatest {
        // Reports only when the settled page differs from the latest selected index, so a scroll
        // in code that lands on index is not echoed back as a swipe.
        if (pagerState.currentPage != indexState.value) {
          // getOrNull skips the callback if the list has shrunk below the settled page.
          pagesState.value.getOrNull(pagerState.currentPage)?.let(onSwipedPageState.value)
        }
      }
  }

  val spec = spring<IntSize>(stiffness = 400f)
  // Handed over as a lambda, so the size modifier can read the flag's latest value rather than one
  // fixed at composition.
  val canAnimateState = { canAnimate.value }
  val modifierWithAnimation = modifier.composed {
    val scope = rememberCoroutineScope()
    val modifier = remember(scope) {
      ToggleSizeAnimationModifier(spec, scope, canAnimateState)
    }
    clipToBounds()
        .then(modifier)
  }

  BoxWithConstraints(
    modifier = modifierWithAnimation
  ) {
    val fullPageConstraints = constraints
    // Pixel width of one page, used to scroll exactly one page per step of pageDiff.
    val pageWidth = asPx(maxWidth)

    LaunchedEffect(index) {
      if (pagerState.currentPage != index && index >= 0) {
        when {
          animate -> {
            // For example, from page 2 to page 4, pageDiff is 2 and the pager scrolls by two page
            // widths over 300ms. From page 2 to page 7, the difference of 5 is more than 3, so it
            // uses animateScrollToPage instead.
            val pageDiff = index - pagerState.currentPage
            // If we're jumping far from the selected page, just slide to it.
            if (abs(pageDiff) > 3) pagerState.animateScrollToPage(index, 0f)
            // Otherwise if we're animating programmatically, force the user to a page at a
            // time.
            else pagerState.animateScrollBy(
              pageDiff * pageWidth,
              tween(300, easing = FastOutSlowInEasing)
            )
          }
          else -> {
            pagerState.scrollToPage(index, 0f)
          }
        }
      }
    }

    HorizontalPager(
      state = pagerState,
      count = pages.size,
      verticalAlignment = Alignment.Top,
      key = { pages[it] }
    ) { page ->
      val isVisible by remember(page) {
        // Distance of this page from the scroll position. For example, with current page 3 and
        // offset 0.4, page 4 gives |0.4 - 1| = 0.6 and is drawn, while page 5 gives 1.6 and is
        // not.
        derivedStateOf {
          (this@HorizontalPager.currentPageOffset + (this@HorizontalPager.currentPage - page)).absoluteValue < 1
        }
      }
      if (isVisible) {
        Box(
          modifier = Modifier
            .graphicsLayer {
              val pageDiff =
                (this@HorizontalPager.currentPageOffset + (this@HorizontalPager.currentPage - page)).absoluteValue
              // A page 0.6 pages away is drawn at 0.4 alpha.
              alpha = if (pageDiff >= 1) 0f else 1f - pageDiff
            }
            // Allows pages to render outside of the bounds of the Pager
            .layout { measurable, _ ->
              val placeable = measurable.measure(fullPageConstraints)
              // Measures the page with the container's full constraints and reports its own size,
              // so content can be larger than the pager's page slot.
              layout(placeable.width, placeable.height) {
                placeable.placeRelative(0, 0)
              }
            },
          propagateMinConstraints = true
        ) {
          // getOrNull covers a page index the current list no longer has.
          pages.getOrNull(page)?.let {
            pageFactory(it, page)
          }
        }
      }
    }
  }
}
