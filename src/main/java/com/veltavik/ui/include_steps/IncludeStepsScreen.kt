/*
 * Draws a sheet where a scrollable list of route steps sits above a divider and a footer with one
 * or two buttons. IncludeStepsScreen passes the list, the divider and the footer to
 * ExpandingColumnLayout. Its measure policy sizes the divider and the footer first, so the list
 * gets only the height left over and scrolls inside it. All text comes from IncludeStepsState
 * through PlanTextResolver, except the tip, which is a Spanned shown in a LinkTextView. Clicks are
 * not handled here but passed to the caller's callbacks; a step click carries that item's stepId.
 */
package com.veltavik.ui.include_steps

import android.text.Spanned
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.TextViewCompat
import com.veltavik.core.entity.RouteStepId
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.buttons.CircuitButtonColors
import com.veltavik.kit.ui.extensions.colorFromAttr
import com.veltavik.kit.ui.text.LinkTextView
import b7.ButtonPadding
import includesteps.IconType
import includesteps.IncludeStepItemState
import includesteps.IncludeStepsState
import com.veltavik.kit.compose.theme.AppTheme
import com.veltavik.ui.billing.compare.PlanTextResolver
import com.eltavo.route_optimiser.R

/**
 * Screen showing a header, the list of steps and a footer with the action buttons.
 */
@Composable
fun IncludeStepsScreen(
  state: IncludeStepsState,
  onSecondaryButtonClick: () -> Unit,
  onPrimaryButtonClick: () -> Unit,
  onStepClick: (RouteStepId) -> Unit,
  onTipClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The order of the children matters here: the LazyColumn must stay first, because the measure
  // policy treats only the first child as the one that takes the remaining height.
  ExpandingColumnLayout(
    modifier = modifier.navigationBarsPadding(),
  ) {
    LazyColumn {
      // The header and its divider form a single lazy item, so they scroll away together with the
      // steps instead of staying pinned.
      item {
        SheetHeader(
          state = state,
          onTipClick = onTipClick,
        )
        CircuitDivider()
      }

      // Each row gets its own click lambda that captures that item's stepId.
      items(state.steps) { item ->
        IncludeStepItem(
          item = item,
          onClick = { onStepClick(item.stepId) },
        )
      }
    }

    // This divider and the footer sit outside the LazyColumn, so they stay visible while the steps
    // scroll.
    CircuitDivider()

    SheetFooter(
      state = state,
      onPrimaryClick = onPrimaryButtonClick,
      onSecondaryClick = onSecondaryButtonClick,
    )
  }
}

/**
 * Stacks the children vertically. All children after the first are measured with the
 * incoming constraints; the first child gets the height that remains and is placed
 * above them.
 */
@Composable
fun ExpandingColumnLayout(
  modifier: Modifier = Modifier,
  content: @Composable () -> Unit,
) {
  Layout(
    content = content,
    modifier = modifier,
    measurePolicy = ExpandingColumnMeasurePolicy,
  )
}

/**
 * Measures every child after the first with the incoming constraints, then gives the first child
 * only the height they leave. The first child is then placed first, at the top. With a maxHeight
 * of 800 and others of 1 and 120, the first child gets at most 679.
 */
object ExpandingColumnMeasurePolicy : MeasurePolicy {
  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints,
  ) : MeasureResult {
    // At least one child is expected; with empty content this index throws.
    val firstChild = measurables[0]
    // The sequence stays lazy until toList, which forces every measurement before the remaining
    // height is computed.
    val otherChildren = measurables.asSequence().drop(1).map { it.measure(constraints) }.toList()
    val height = constraints.maxHeight - otherChildren.sumOf {
      it.height
    }
    // The first child is put back at the front, so the measured list order matches the content
    // order and placement puts it above the others.
    val children = listOf(firstChild.measure(constraints.copy(maxHeight = height))) + otherChildren
    // The layout width is the widest child: the fold starts from the first child's width and keeps
    // the larger value, so widths of 300, 360 and 320 give 360.
    val width = children.first().width
    val maxWidth = children.asSequence().drop(1).fold(width) { acc, child ->
      if (acc < child.width) child.width else acc
    }
    // The reported height is the sum of the children's heights, so a short list gives a layout
    // shorter than maxHeight; nothing is stretched to fill it.
    return layout(
      maxWidth,
      children.sumOf { it.height },
    ) {
      // y adds up the heights so each child starts right below the one before; x is always 0.
      var y = 0
      for (child in children) {
        child.placeRelative(0, y)
        y += child.height
      }
    }
  }
}

/**
 * Shows the title above the tip, 20dp apart inside 16dp of padding; the screen puts this header in
 * the first lazy item, so it scrolls with the steps.
 */
@Composable
fun SheetHeader(
  state: IncludeStepsState,
  onTipClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier
      .fillMaxWidth()
      .padding(16.dp),
    verticalArrangement = Arrangement.spacedBy(20.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = PlanTextResolver.resolve(state.title),
      modifier = Modifier.fillMaxWidth(),
      color = AppTheme.colors.foreground.neutral.primary,
      style = AppTheme.typography.regular.title,
      textAlign = TextAlign.Center,
    )
    TipText(
      text = state.tip,
      onClick = onTipClick,
      modifier = Modifier.fillMaxWidth(),
    )
  }
}

/**
 * Shows the Spanned tip in a LinkTextView through AndroidView, because Compose Text takes a String
 * or an AnnotatedString, not a Spanned. The factory styles the view once. The update block sets
 * the text on every recomposition, so a changed tip appears without creating a new view. Links use
 * the same color as the body text. The clip comes before clickable, so the click indication
 * follows the rounded shape.
 */
@Composable
fun TipText(
  text: Spanned,
  onClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  AndroidView(
    factory = { context ->
      LinkTextView(context).apply {
        TextViewCompat.setTextAppearance(
          this,
          R.style.TextAppearance_Default_Caption,
        )
        setTextColor(colorFromAttr(context, R.attr.fgDefaultNeutral))
        setLinkTextColor(colorFromAttr(context, R.attr.fgDefaultNeutral))
        textAlignment = View.TEXT_ALIGNMENT_CENTER
      }
    },
    update = { textView ->
      textView.text = text
    },
    modifier = modifier
      .clip(AppTheme.shapes.rounded)
      .clickable(onClick = onClick)
  )
}

/**
 * One step row: a 40x24dp icon slot, a title and subtitle column, and a trailing chevron. The
 * whole row is clickable and is at least 72dp tall, with 12dp of vertical padding.
 */
@Composable
fun IncludeStepItem(
  item: IncludeStepItemState,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier
      .clickable(onClick = onClick)
      .fillMaxWidth()
      .requiredHeightIn(min = 72.dp)
      .padding(vertical = 12.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    Box(
      modifier = modifier
        .padding(horizontal = 4.dp)
        .size(width = 40.dp, height = 24.dp),
      contentAlignment = Alignment.Center,
    ) {
      // The when covers every IconType; Empty leaves the slot blank but keeps it 40dp wide, so the
      // titles line up across rows.
      when (item.icon) {
        IconType.CheckMark -> Box(
          modifier = modifier
            .size(10.dp)
            .clip(AppTheme.shapes.circle)
            .background(AppTheme.colors.foreground.accent.secondary),
        )
        IconType.Coffee -> Icon(
          painterResource(R.drawable.ic_coffee_fill),
          contentDescription = null,
          modifier = modifier.size(20.dp),
          tint = AppTheme.colors.foreground.accent.secondary,
        )
        IconType.Empty -> Unit
      }
    }
    // With weight 1f, this column takes all the width the icon slot and the chevron leave, so long
    // text wraps instead of pushing the chevron out of the row.
    Column(
      modifier = Modifier.weight(
        weight = 1f,
      ),
    ) {
      Text(
        text = PlanTextResolver.resolve(item.title),
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.foreground.neutral.primary,
        style = AppTheme.typography.regular.title,
      )
      Text(
        text = PlanTextResolver.resolve(item.subtitle),
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = 2.dp),
        color = AppTheme.colors.foreground.neutral.secondary,
        style = AppTheme.typography.regular.body,
      )
    }
    // Only the chevron is centered vertically; the icon slot and the text stay aligned to the top
    // of the row.
    Icon(
      painter = painterResource(R.drawable.chevron_right),
      contentDescription = null,
      modifier = modifier
        .padding(horizontal = 8.dp)
        .size(20.dp)
        .align(Alignment.CenterVertically),
      tint = AppTheme.colors.foreground.neutral.tertiary,
    )
  }
}

/**
 * When showSecondaryButton is false, only the primary button is drawn, and its weight of 1f alone
 * makes it span the row. When both are shown, each takes half of the width left after the 8dp gap,
 * with the secondary on the start side.
 */
@Composable
fun SheetFooter(
  state: IncludeStepsState,
  onPrimaryClick: () -> Unit,
  onSecondaryClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier
      .fillMaxWidth()
      .padding(16.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.Top,
  ) {
    if (state.showSecondaryButton) {
      // Only this button sets its own content color; the primary button keeps CircuitButton's
      // default colors.
      CircuitButton(
        onClick = onSecondaryClick,
        modifier = Modifier.weight(
          weight = 1f,
        ),
        text = PlanTextResolver.resolve(state.secondaryButtonText),
        contentPadding = ButtonPadding.Default,
        colors = CircuitButtonColors.ButtonColorsFactory.colors(
          contentColor = AppTheme.colors.foreground.neutral.primary,
        ),
      )
    }
    CircuitButton(
      onClick = onPrimaryClick,
      modifier = Modifier.weight(
        weight = 1f,
      ),
      text = PlanTextResolver.resolve(state.primaryButtonText),
      contentPadding = ButtonPadding.Default,
    )
  }
}
