/*
 * Shows two plans for comparison, with a tabbed pager for mobile portrait and a side-by-side
 * layout for every other breakpoint. ComparePlansScreen reads LocalBreakpoint and passes both
 * plans and one onEvent callback down to the chosen layout. Every user action (close, card tap,
 * privacy policy, terms) becomes a ComparePlansEvent sent up through onEvent; none is handled
 * here. In portrait the pager state alone decides which plan is selected: PlanTabs reads its
 * current page, and tab taps animate the pager. Both layouts share Header and Footer.
 */
package com.veltavik.ui.billing.compare

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.LayoutDirection

import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.layouts.LocalBreakpoint
import com.veltavik.kit.compose.base.CircuitDivider

import com.eltavo.route_optimiser.R

import com.veltavik.kit.compose.theme.AppTheme

import kotlinx.coroutines.launch


/**
 * Both cards share one row with equal weight. The row's IntrinsicSize.Max height plus
 * fillMaxHeight on each card stretches the shorter card to match the taller one. Header, divider
 * and Footer sit outside the scrolling column, so only the card row scrolls.
 */
@Composable
fun ComparePlansLandscapeLayout(
  firstPlan: ComparePlan,
  secondPlan: ComparePlan,
  onEvent: (ComparePlansEvent) -> Unit,
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier.background(AppTheme.colors.background.neutral.tertiary),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Header(onClose = { onEvent(ComparePlansEvent.Close) })

    CircuitDivider()

    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp)
        .verticalScroll(rememberScrollState()),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .height(IntrinsicSize.Max)
          .padding(top = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
      ) {
        // Each onClick captures its own plan, so PlanSelected carries the card that was tapped.
        ComparePlansCard(
          plan = firstPlan,
          onClick = { onEvent(ComparePlansEvent.PlanSelected(firstPlan)) },
          modifier = Modifier
            .weight(1f)
            .fillMaxHeight()
        )

        ComparePlansCard(
          plan = secondPlan,
          onClick = { onEvent(ComparePlansEvent.PlanSelected(secondPlan)) },
          modifier = Modifier
            .weight(1f)
            .fillMaxHeight()
        )
      }
    }


    Footer(
      onPrivacyPolicyClick = {
        onEvent(ComparePlansEvent.PrivacyPolicyClick)
      },
      onTermsClick = {
        onEvent((ComparePlansEvent.TermsClick))
      },
      modifier = Modifier.fillMaxWidth()
    )
  }
}

/**
 * Shows one plan card per pager page, with a tab bar above that follows the page.
 */
@Composable
private fun ComparePlansPortraitLayout(
  firstPlan: ComparePlan,
  secondPlan: ComparePlan,
  onEvent: (ComparePlansEvent) -> Unit,
  modifier: Modifier = Modifier,
) {
  // Page index maps straight into this list (page 0 is firstPlan, page 1 is secondPlan), matching
  // the fixed tab indices PlanTabs passes to onSelect.
  val plans = listOf(firstPlan, secondPlan)
  // The page count comes from the list size, which is 2 here.
  val pagerState = rememberPagerState(pageCount = { plans.size })
  // animateScrollToPage is a suspend call, so tab taps launch it in a scope tied to this
  // composable's lifetime.
  val coroutineScope = rememberCoroutineScope()

  Column(
    modifier = modifier
      .fillMaxSize()
      .background(AppTheme.colors.background.neutral.tertiary),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Header(onClose = { onEvent(ComparePlansEvent.Close) })

    // Tab bar reflects the pager's current page; tapping a tab animates the pager to it.
    val firstPlanTitle = PlanTextResolver.displayName(firstPlan.plan)
    val secondPlanTitle = PlanTextResolver.displayName(secondPlan.plan)
    PlanTabs(
      firstTab = firstPlanTitle,
      secondTab = secondPlanTitle,
      selectedIndex = pagerState.currentPage,
      onSelect = { index ->
        coroutineScope.launch {
          // Clamps the requested page to the last page, so an index of 5 becomes 1.
          pagerState.animateScrollToPage(index.coerceAtMost(plans.lastIndex))
        }
      },
      modifier = Modifier.fillMaxWidth(),
    )

    // weight(1f) gives this scrolling column all the height left between the tab bar and the
    // Footer, which keeps the Footer at the bottom.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f)
        .verticalScroll(rememberScrollState())
    ) {
      // Each card reports its measured height and all pages lock to the tallest one seen so far
      // (the shared height only ever grows).
      val density = LocalDensity.current
      // Dp.Unspecified holds NaN, which is why the size callback checks isNaN to detect the first
      // measurement.
      var cardHeight by remember { mutableStateOf<Dp>(Dp.Unspecified) }

      // beyondViewportPageCount = 1 keeps the neighbouring page composed, so with two plans both
      // cards are laid out and can report their heights.
      HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 0.dp),
        beyondViewportPageCount = 1,
        pageSpacing = 8.dp,
        verticalAlignment = Alignment.Top,
      ) { page ->
        val plan = plans[page]
        ComparePlansCard(
          plan = plan,
          onClick = { onEvent(ComparePlansEvent.PlanSelected(plan)) },
          modifier = Modifier
            .height(IntrinsicSize.Max)
            .onSizeChanged { size ->
              val height = with(density) { size.height.toDp() }
              // The shared height only grows. For example, a measured 300dp followed by 280dp
              // keeps 300dp, and a later 320dp replaces it. Writing cardHeight triggers
              // recomposition, which applies the new height to every page.
              if (cardHeight.value.isNaN() || height > cardHeight) cardHeight = height
            }
            .height(cardHeight)
        )
      }

      Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
    }

    Footer(
      onPrivacyPolicyClick = { onEvent(ComparePlansEvent.PrivacyPolicyClick) },
      onTermsClick = { onEvent(ComparePlansEvent.TermsClick) },
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 8.dp)
    )
  }
}

/**
 * Only Breakpoint.MobilePortrait gets the pager layout; every other value goes to the side-by-side
 * layout. Both branches add systemBarsPadding so content stays clear of the status and navigation
 * bars.
 */
@Composable
public fun ComparePlansScreen(
  state: ComparePlansState,
  onEvent: (ComparePlansEvent) -> Unit,
  modifier: Modifier = Modifier
) {
  val breakpoint = LocalBreakpoint.current

  when (breakpoint) {
    Breakpoint.MobilePortrait -> {
      ComparePlansPortraitLayout(
        firstPlan = state.firstPlan,
        secondPlan = state.secondPlan,
        onEvent = onEvent,
        modifier = modifier.systemBarsPadding(),
      )
    }

    else -> {
      ComparePlansLandscapeLayout(
        firstPlan = state.firstPlan,
        secondPlan = state.secondPlan,
        onEvent = onEvent,
        modifier = modifier.systemBarsPadding(),
      )
    }
  }
}

/**
 * Shows two underlined links with a dot between them. Each link is its own clickable Text, so taps
 * on the separator do nothing.
 */
@Composable
private fun Footer(
  onPrivacyPolicyClick: () -> Unit,
  onTermsClick: () -> Unit,
  modifier: Modifier = Modifier,
) {

  Row(
    modifier = modifier.fillMaxWidth().padding(vertical = 12.dp),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(
      text = stringResource(R.string.privacy_policy_title),
      modifier = Modifier.clickable(onClick = onPrivacyPolicyClick),
      color = AppTheme.colors.content.neutral.secondary,
      style = AppTheme.typography.body.small,
      textDecoration = TextDecoration.Underline
    )

    Text(
      text = "・",
      modifier = Modifier.padding(horizontal = 1.dp),
      color = AppTheme.colors.content.neutral.secondary,
      style = AppTheme.typography.body.small,
    )

    Text(
      text = stringResource(R.string.tos_title),
      modifier = Modifier.clickable(onClick = onTermsClick),
      color = AppTheme.colors.content.neutral.secondary,
      style = AppTheme.typography.body.small,
      textDecoration = TextDecoration.Underline
    )
  }
}

/**
 * Shows the close button at the start and the title centred between two equal weighted spacers.
 */
@Composable
private fun Header(
  onClose: () -> Unit,
  modifier: Modifier = Modifier
) {
  Row(
    modifier = modifier
      .fillMaxWidth()
      .heightIn(min = 60.dp)
      .background(color = AppTheme.colors.background.neutral.quaternary),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    IconButton(
      onClick = onClose,
      modifier = Modifier.padding(horizontal = 16.dp),
    ) {
      Icon(
        painterResource(
          id = R.drawable.ic_close_fb_2,
        ),
        contentDescription = stringResource(R.string.menu_close),
        tint = AppTheme.colors.content.neutral.primary
      )
    }

    Spacer(modifier = Modifier.weight(1f))

    Text(
      text = stringResource(R.string.compare_plans_title),
      color = AppTheme.colors.content.neutral.primary,
      style = AppTheme.typography.body.medium,
    )

    Spacer(modifier = Modifier.weight(1f))

    // Balances the close button on the opposite side.
    Spacer(modifier = Modifier.width(56.dp))
  }
}

@Composable
private fun PlanTab(
  text: String,
  selected: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  selectedColor: Color = AppTheme.colors.content.brand.secondary,
  unselectedColor: Color = AppTheme.colors.content.neutral.primary,
) {
  // When selected flips, the colour fades between the two values instead of switching at once.
  val color by animateColorAsState(
    targetValue = if (selected) selectedColor else unselectedColor,
  )
  Box(
    modifier = modifier
      .heightIn(min = 48.dp)
      .clickable(onClick = onClick),
    contentAlignment = Alignment.Center
  ) {
    Text(
      text = text,
      color = color,
      style = AppTheme.typography.body.medium,
      textAlign = TextAlign.Center,
    )
  }
}

/**
 * Two-tab bar above the cards. A divider line sits at the very bottom of the bar, with a
 * highlight segment under the selected tab that animates between tabs.
 */
@Composable
private fun PlanTabs(
  firstTab: String,
  secondTab: String,
  selectedIndex: Int,
  onSelect: (Int) -> Unit,
  modifier: Modifier = Modifier,
) {
  // Theme colours are read here, during composition, because the drawWithContent lambda below runs
  // at draw time.
  val dividerColor = AppTheme.colors.border.neutral.secondary
  val accentColor = AppTheme.colors.content.brand.secondary
  // Animates the highlight segment towards the selected tab's position.
  val indicatorOffset by animateFloatAsState(
    targetValue = selectedIndex.toFloat(),
    label = "Selected line offset",
  )
  // Read during composition so the draw lambda can mirror the highlight for right-to-left layouts.
  val layoutDirection = LocalLayoutDirection.current
  Row(
    modifier = modifier
      .background(AppTheme.colors.background.neutral.quaternary)
      .drawWithContent {
        // The tabs are drawn first, so both lines are painted on top of the row's content.
        drawContent()

        // Both lines sit at the same y, 1dp above the bottom edge, so the highlight covers part of
        // the divider.
        val lineYOffset = size.height - 1.dp.toPx()
        // Half the width, because there are exactly two equal-weight tabs.
        val indicatorLength = size.width / 2
        drawLine(
          color = dividerColor,
          start = Offset(0f, lineYOffset),
          end = Offset(size.width, lineYOffset),
          strokeWidth = 1.dp.toPx()
        )
        // Worked example with a width of 400px, which gives an indicatorLength of 200. In LTR,
        // offset 0 puts startX at 0, offset 1 at 200, and offset 0.5 mid-animation at 100. In RTL,
        // offset 0 puts startX at 400 − 1·200 = 200 and offset 1 at 0, so tab 0 stays on the
        // right.
        val startX = if (layoutDirection == LayoutDirection.Rtl) {
          size.width - (indicatorOffset + 1) * indicatorLength
        } else {
          indicatorOffset * indicatorLength
        }
        // Drawn after the divider so the accent segment overlays it along the selected tab's half.
        drawLine(
          color = accentColor,
          start = Offset(startX, lineYOffset),
          end = Offset(startX + indicatorLength, lineYOffset),
          strokeWidth = 1.dp.toPx()
        )
      },
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Tab indices are fixed at 0 and 1, matching the order of plans in the portrait pager's list.
    PlanTab(
      text = firstTab,
      selected = selectedIndex == 0,
      onClick = { onSelect(0) },
      modifier = Modifier.weight(1f))

    PlanTab(
      text = secondTab,
      selected = selectedIndex == 1,
      onClick = { onSelect(1) },
      modifier = Modifier.weight(1f))
  }
}
