/*
 * Shows a modal bottom sheet that lists stops that can't be reached on time, with a count header,
 * tappable stop rows, and a footer holding include and dismiss buttons plus a tip line.
 * IncludeStopsScreen opens the sheet expanded and passes its callbacks unchanged through
 * SheetContent down to the rows and the footer. IncludeStopsState supplies the count, the stops
 * and an optional end time. SheetContent places the LazyColumn first inside ExpandingColumnLayout,
 * so the list gets only the height left after the divider and footer are measured, and the buttons
 * stay on screen while the list scrolls. The tip is drawn by an Android LinkTextView, which lets a
 * span underline part of its text.
 */
package com.veltavik.ui.include_stops

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.TextViewCompat
import androidx.compose.ui.res.pluralStringResource
import com.veltavik.core.entity.StopId
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import com.veltavik.kit.compose.layouts.CircuitModalSheetLayout
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.compose.theme.LocalCircuitTypography
import com.veltavik.kit.ui.extensions.resolveAttributeData
import com.veltavik.kit.ui.text.LinkTextView
import com.eltavo.route_optimiser.R
import app.theme2.CircuitShapes
import app.ui.button.ButtonSize
import app.ui.button.ButtonStyle

/**
 * The first emitted child is the one that expands, and the content must emit at least one child.
 */
@Composable
fun ExpandingColumnLayout(
  modifier: Modifier = Modifier,
  content: @Composable () -> Unit,
) {
  Layout(content = content, modifier = modifier, measurePolicy = ExpandingColumnLayoutPolicy)
}

@Composable
fun IncludeStopsScreen(
  state: IncludeStopsState,
  onClickDismiss: () -> Unit,
  onClickInclude: () -> Unit,
  onClickStop: (StopId) -> Unit,
  onClickEndTime: () -> Unit,
) {
  // Rejecting HalfExpanded means the sheet can never settle half open.
  val sheetState = rememberModalBottomSheetState(
    initialValue = ModalBottomSheetValue.Expanded,
    confirmValueChange = { newState -> newState != ModalBottomSheetValue.HalfExpanded },
  )
  // Dismissing through the sheet layout calls the same callback as the footer's dismiss button.
  CircuitModalSheetLayout(
    state = sheetState,
    onDismiss = onClickDismiss,
  ) {
    SheetContent(
      state = state,
      onClickDismiss = onClickDismiss,
      onClickInclude = onClickInclude,
      onClickStop = onClickStop,
      onClickEndTime = onClickEndTime,
    )
  }
}

@Composable
private fun SheetContent(
  state: IncludeStopsState,
  onClickDismiss: () -> Unit,
  onClickInclude: () -> Unit,
  onClickStop: (StopId) -> Unit,
  onClickEndTime: () -> Unit,
) {
  ExpandingColumnLayout(
    modifier = Modifier.navigationBarsPadding(),
  ) {
    // The list must stay the first child so that it is the one that receives the leftover height.
    LazyColumn(
      contentPadding = PaddingValues(bottom = 8.dp),
    ) {
      // The header, divider and spacer share one item, so they scroll away with the stops instead
      // of staying pinned.
      item {
        SheetHeader(count = state.stopCount)
        CircuitDivider()
        Spacer(Modifier.height(8.dp))
      }
      items(state.stops) { stop ->
        IncludeStopItem(
          stop = stop,
          onClick = { onClickStop(stop.stopId) },
        )
      }
    }
    // This divider and the footer are measured before the list and always keep their full height.
    CircuitDivider()
    SheetFooter(state, onClickDismiss, onClickInclude, onClickEndTime)
  }
}

@Composable
private fun SheetHeader(
  count: Int,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier
      .fillMaxWidth()
      .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 16.dp),
  ) {
    // count chooses the plural form and is also the format argument, so a count of 1 selects the
    // singular wording.
    Text(
      text = pluralStringResource(R.plurals.stops_cant_be_reached_on_time_title, count, count),
      modifier = Modifier.fillMaxWidth(),
      style = LocalCircuitTypography.current.standard.body,
      color = LocalCircuitColors.current.foreground.base.default,
      textAlign = TextAlign.Center,
    )
    Text(
      text = stringResource(R.string.stops_cant_be_reached_on_time_subtitle, count),
      modifier = Modifier.fillMaxWidth(),
      style = LocalCircuitTypography.current.light.caption,
      color = LocalCircuitColors.current.foreground.base.muted,
      textAlign = TextAlign.Center,
    )
  }
}

@Composable
private fun IncludeStopItem(
  stop: IncludeStop,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Because clickable comes before padding, the padded edges are part of the tap target.
  Row(
    modifier = modifier
      .clickable { onClick() }
      .fillMaxWidth()
      .padding(start = 8.dp, end = 24.dp),
    verticalAlignment = Alignment.CenterVertically,
  ){
    // The icon is 18dp, centred by wrapContentSize inside a 32dp-wide slot, so the text starts at
    // the same point on every row.
    Icon(
      painter = painterResource(id = R.drawable.pin_round),
      tint = LocalCircuitColors.current.foreground.accent.primary,
      contentDescription = null,
      modifier = Modifier.width(32.dp).wrapContentSize().size(18.dp),
    )
    // weight(1f) gives the name and address all the row width left after the icon slot.
    Column(
      Modifier
        .weight(1f)
        .padding(start = 10.dp, top = 8.dp, bottom = 8.dp)
    ) {
      Text(
        text = stop.name,
        modifier = Modifier.fillMaxWidth(),
        color = LocalCircuitColors.current.foreground.base.default,
        style = LocalCircuitTypography.current.standard.body,
      )
      Text(
        text = stop.address,
        modifier = Modifier.fillMaxWidth(),
        color = LocalCircuitColors.current.foreground.base.muted,
        style = LocalCircuitTypography.current.standard.caption,
      )
    }
  }
}

@Composable
private fun SheetFooter(
  state: IncludeStopsState,
  onClickDismiss: () -> Unit,
  onClickInclude: () -> Unit,
  onClickEndTime: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier
      .fillMaxWidth()
      .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 4.dp),
  ) {
    // Both buttons use weight(1f), so they split the row evenly, minus the 10dp gap.
    Row(
      horizontalArrangement = Arrangement.spacedBy(10.dp),
      verticalAlignment = Alignment.Top,
    ) {
      CircuitLabelButton(
        label = stringResource(id = R.string.stops_cant_be_reached_on_time_include_button),
        onClick = onClickInclude,
        modifier = Modifier.weight(1f),
        style = ButtonStyle.outlined(contentColor = LocalCircuitColors.current.foreground.base.default),
        size = ButtonSize.large,
      )
      CircuitLabelButton(
        label = stringResource(id = R.string.generic_dismiss),
        onClick = onClickDismiss,
        modifier = Modifier.weight(1f),
        style = ButtonStyle.default(),
        size = ButtonSize.large,
      )
    }
    TipText(
      onClick = onClickEndTime,
      modifier = Modifier.fillMaxWidth(),
      endTime = state.tipEndTime,
    )
  }
}

@Composable
private fun TipText(
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  endTime: String? = null,
) {
  // With no end time, the plain tip is wrapped unstyled. Otherwise the end time and the label are
  // formatted into one string, and the label gets an UnderlineSpan.
  val charSequence = if (endTime == null) {
    SpannedString.valueOf(
      stringResource(id = R.string.stops_cant_be_reached_on_time_tip),
    )
  } else {
    val label = stringResource(
      R.string.stops_cant_be_reached_on_time_update_end_time,
    )
    val string = stringResource(
      id = R.string.stops_cant_be_reached_on_time_tip_end_time,
      endTime,
      label,
    )
    // Building the span is cached by endTime, so recomposing with the same end time reuses the
    // styled text.
    remember(endTime) {
      SpannableStringBuilder(string).also {
        SpanHelper.applySpan(it, label, UnderlineSpan())
      }.let(SpannedString::valueOf)
    }
  }
  // Clipping before clickable keeps the ripple inside the medium shape. Padding after clickable
  // keeps the 16dp vertical space tappable.
  AndroidView(
    modifier = modifier
      .clip(CircuitShapes.medium)
      .clickable { onClick() }
      .padding(top = 16.dp, bottom = 16.dp),
    factory = { LinkTextView(it).apply {
      // The factory runs only when the view is created, so the appearance, colours and alignment
      // are set once.
      TextViewCompat.setTextAppearance(this, R.style.TextAppearance_Light_Caption)
      setTextColor(it.resolveAttributeData(R.attr.fgDefaultMuted))
      // The link colour matches the text colour, so the underlined label differs only by its
      // underline.
      setLinkTextColor(it.resolveAttributeData(R.attr.fgDefaultMuted))
      textAlignment = View.TEXT_ALIGNMENT_CENTER
    } }
  ) {
    // The update block sets the current text each time it runs, so a changed end time reaches the
    // existing view.
    it.text = charSequence
  }
}
