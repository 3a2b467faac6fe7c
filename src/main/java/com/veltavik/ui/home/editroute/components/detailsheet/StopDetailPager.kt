/*
 * Shows stop-detail pages in a horizontal pager and keeps the pager and the selected stop in step
 * in both directions. When currentPage changes, an effect scrolls the pager to that page's index,
 * either animated or as a jump. When a user swipe settles on a different page, that page is
 * reported through onSwipedPage. rememberCanAnimateHeightChanges raises a flag while scrolling and
 * clears it 100 ms after scrolling stops. toggleAnimateContentSize hands that flag, as a lambda,
 * to ToggleSizeAnimationModifier together with a spring. Each visible page fades with its distance
 * from the centre.
 */
package com.veltavik.ui.home.editroute.components.detailsheet

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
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
import com.veltavik.components.compose.asPx
import com.veltavik.ui.home.editroute.EditRoutePage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.calculateCurrentOffsetForPage
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

@OptIn(ExperimentalPagerApi::class)
@Composable
fun StopDetailPager(
  currentPage: EditRoutePage.StopDetails,
  pages: List<EditRoutePage.StopDetails>,
  onSwipedPage: (EditRoutePage.StopDetails) -> Unit,
  animate: Boolean,
  modifier: Modifier = Modifier,
  pageFactory: @Composable (page: EditRoutePage.StopDetails, index: Int) -> Unit
) {
  // indexOf gives -1 when currentPage is not in pages; the pager then starts at page 0 and no
  // programmatic scroll is made.
  val itemIndex = pages.indexOf(currentPage)
  // get updated values inside stable lambdas
  val pagesState by rememberUpdatedState(pages)
  val targetPageState by rememberUpdatedState(itemIndex)
  val onSwipedPageState by rememberUpdatedState(onSwipedPage)
  // Created once; later index changes move this state through the effect below rather than
  // recreating it.
  val pagerState = remember { PagerState(if (itemIndex < 0) 0 else itemIndex) }
  val canAnimateHeightChanges = rememberCanAnimateHeightChanges(pagerState)

  // Runs every time scrolling stops, including once at start. Only a settled page that differs
  // from the current target is reported, so a programmatic scroll that reaches its target is not
  // echoed back.
  LaunchedEffect(Unit) {
    snapshotFlow { pagerState.isScrollInProgress }
      .filter { scrolling -> !scrolling }
      .collectLatest {
        if (pagerState.currentPage != targetPageState) {
          // If the settled index is past the end of a shortened list, nothing is reported.
          onSwipedPageState(pagesState.getOrNull(pagerState.currentPage) ?: return@collectLatest)
        }
      }
  }

  val spring = spring<IntSize>(stiffness = 400F)
  BoxWithConstraints(
    modifier = modifier
      .toggleAnimateContentSize(spring) {
        canAnimateHeightChanges.value
      }
  ) {
    // Pages are measured with the incoming constraints of the box.
    val sizeConstraints = constraints

    val itemPageTranslation = asPx(this.maxWidth)

    // Example: the pager is on page 2 and itemIndex is 4, so offset is 2 and the pager scrolls by
    // two box widths over 300 ms. From page 2 to page 9, offset is 7, which is above 3, so
    // animateScrollToPage is used instead.
    LaunchedEffect(itemIndex) {
      if (pagerState.currentPage != itemIndex) {
        if (itemIndex >= 0) {
          if (animate) {
            val offset = itemIndex - pagerState.currentPage
            if (abs(offset) > 3) {
              pagerState.animateScrollToPage(itemIndex, 0f)
            } else {
              pagerState.animateScrollBy(
                itemPageTranslation * offset,
                tween(300, easing = FastOutSlowInEasing)
              )
            }
          } else {
            pagerState.scrollToPage(itemIndex, 0f)
          }
        }
      }
    }

    HorizontalPager(
      count = pages.size,
      state = pagerState,
      verticalAlignment = Alignment.Top,
      key = { page -> pages[page] }
    ) { page ->
      // Only pages that are at least partly on screen are composed.
      val isVisible by remember(page) {
        // The offset is this page's distance, in pages, from the current scroll position.
        // derivedStateOf recomposes only when the visible/hidden result flips.
        derivedStateOf { abs(calculateCurrentOffsetForPage(page)) < 1f }
      }
      if (isVisible) {
        Box(
          modifier = Modifier
            .graphicsLayer {
              val pageOffset = abs(calculateCurrentOffsetForPage(page))
              // Example: an offset of 0.25 gives an alpha of 0.75.
              alpha = if (pageOffset >= 1f) 0f else 1 - pageOffset
            }
            .layout { measurable, _ ->
              val placeable = measurable.measure(sizeConstraints)
              // The pager's own constraints are discarded. The node reports the child's measured
              // size and places it at 0,0.
              layout(placeable.width, placeable.height) {
                placeable.placeRelative(0, 0)
              }
            },
          propagateMinConstraints = true
        ) {
          // getOrNull skips an index that no longer exists in the list.
          pages.getOrNull(page)?.let { pageFactory(it, page) }
        }
      }
    }
  }
}

// True while the pager scrolls and for a short moment after it stops.
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun rememberCanAnimateHeightChanges(pagerState: PagerState): State<Boolean> {
  val canAnimateHeightChanges = remember { mutableStateOf(false) }

  LaunchedEffect(Unit) {
    // collectLatest cancels a pending delay when scrolling restarts within 100 ms, so the flag
    // stays true across quick successive swipes.
    snapshotFlow { pagerState.isScrollInProgress }.collectLatest {
      if (it) {
        canAnimateHeightChanges.value = true
      } else {
        delay(100)
        canAnimateHeightChanges.value = false
      }
    }
  }
  return canAnimateHeightChanges
}

private fun Modifier.toggleAnimateContentSize(
  animationSpec: FiniteAnimationSpec<IntSize>,
  canAnimate: () -> Boolean
): Modifier = composed {
  val coroutineScope = rememberCoroutineScope()
  // Created once per coroutine scope. The spec and the lambda are captured at that point.
  val toggleModifier = remember(coroutineScope) {
    ToggleSizeAnimationModifier(animationSpec, coroutineScope, canAnimate)
  }
  // Content is clipped to this node's bounds before the toggle modifier is applied.
  clipToBounds().then(toggleModifier)
}
