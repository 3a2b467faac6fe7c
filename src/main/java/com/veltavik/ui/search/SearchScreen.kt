/*
 * Renders the stop-search panel in Jetpack Compose. HeadlessSearchScreen collects the view model's
 * state, starts a lookup session once when it enters composition, and may seed the query. It then
 * passes the state and view-model callbacks to SearchScreenContent, which animates between one
 * composable per SearchStep: editing a stop, connection error, loading, results, a waiting hint or
 * no results. Every user action leaves as a lambda. The composables keep only remembered scroll
 * states and a coroutine scope of their own.
 */
package com.veltavik.ui.search

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.with
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.buttons.CircuitButtonColors
import app.ui.button.ButtonStyle
import app.ui.button.fromResource
import com.veltavik.components.compose.CircuitProgressIndicator
import com.veltavik.components.compose.StopChipList
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.buttons.CircuitIconButton
import com.veltavik.kit.compose.theme.AppTypography
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.eltavo.route_optimiser.R
import app.model.Stop
import kotlinx.coroutines.launch
import search.SearchSuggestion as SearchResult
import search2.MatchingStopUiModel
import search2.SearchStep
import search2.SearchUiState
import search2.SearchSuggestionUiModel as SuggestionUiModel

@Composable
fun HeadlessSearchScreen(
  viewModel: SearchViewModel,
  modifier: Modifier = Modifier,
  onLocationSelected: (Stop) -> Unit = {},
) {
  val state by viewModel.state.collectAsState()
  // Keyed on Unit, so this runs once each time the screen enters composition, not on
  // recomposition; leaving and re-entering starts another session.
  LaunchedEffect(Unit) {
    // Start a fresh session and pre-fill the query with the first part of the initial address
    viewModel.startLookupSession()
    if (viewModel.shouldPrefillAddress()) {
      // Copied into a local so the null check below can smart-cast it.
      val address = viewModel.initialAddress
      // Only the text before the first comma is kept. For example, "12 Main Street, Springfield"
      // becomes "12 Main Street", and a line1 with no comma is kept whole. With no initial address
      // the query is set to empty text.
      val text = if (address != null) address.line1().substringBefore(',') else ""
      // TextRange(text.length) is a collapsed selection at the end, so the cursor sits after the
      // prefilled text (offset 14 in the example above).
      viewModel.updateQuery(TextFieldValue(text, TextRange(text.length)))
    }
  }
  // Every callback is routed to the view model except onChangeAddress, which goes to the caller's
  // onLocationSelected and does nothing under the default.
  SearchScreenContent(
    state = state,
    onRetry = viewModel::onRetrySearch,
    onSuggestionClick = viewModel::onPickedResult,
    onSuggestionEditClick = viewModel::onPrefillAutocomplete,
    onStopClick = viewModel::onPickedExistingStop,
    onChangeAddress = onLocationSelected,
    onDuplicate = viewModel::onTappedDuplicateEditingStop,
    onRemove = viewModel::onTappedRemoveEditingStop,
    modifier = modifier,
  )
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun SearchScreenContent(
  state: SearchUiState,
  onRetry: () -> Unit,
  onSuggestionClick: (SearchResult) -> Unit,
  onSuggestionEditClick: (SearchResult) -> Unit,
  onStopClick: (Stop) -> Unit,
  onChangeAddress: (Stop) -> Unit,
  onDuplicate: (Stop) -> Unit,
  onRemove: (Stop) -> Unit,
  modifier: Modifier = Modifier,
) {
  Box(modifier = modifier) {
    // The transition runs whenever state.step changes by equality. During the transition, the
    // outgoing and incoming steps are both composed, and each receives its own targetState.
    AnimatedContent(
      targetState = state.step,
      transitionSpec = getSearchTransitionSpec(),
      modifier = Modifier.fillMaxWidth(),
    ) { targetState ->
      when (targetState) {
        is SearchStep.EditingStop -> EditingStop(targetState, onChangeAddress, onDuplicate, onRemove)
        is SearchStep.QueryState.Initial -> SearchConnectionError(onRetry)
        is SearchStep.QueryState.Searching -> SearchLoading()
        is SearchStep.QueryState.Results ->
          SearchResults(targetState, onSuggestionClick, onSuggestionEditClick, onStopClick)
        is SearchStep.QueryState.WaitingForQuery ->
          if (targetState.showMessage) {
            // Shows the view model's hint only when the step asks for it.
            WaitingForQuery(targetState.message)
          } else {
            // A zero-size placeholder, so the previous step still animates out while nothing
            // visible takes its place.
            Spacer(Modifier)
          }
        is SearchStep.QueryState.Empty -> NoSearchResults()
        else -> {}
      }
    }
  }
}

/**
 * Every step change uses the same enter and exit animation.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
private fun getSearchTransitionSpec(
  enterDurationMillis: Int = 300,
  exitDurationMillis: Int = 300,
  enterDelayMillis: Int = 200,
): AnimatedContentTransitionScope<SearchStep>.() -> ContentTransform {
  val density = LocalDensity.current
  // The explicit type is needed because the outer braces are remember's calculation and the inner
  // braces are the transition lambda it returns. The keys rebuild that lambda only when a
  // duration, the delay or the density changes.
  return remember<AnimatedContentTransitionScope<SearchStep>.() -> ContentTransform>(
    enterDurationMillis,
    exitDurationMillis,
    enterDelayMillis,
    density,
  ) {
    {
      // Converted to pixels once per density. At density 2.0 this is 32 px. The slide lambda
      // returns this value, so new content starts 16dp lower and moves up into place.
      val offset = with(density) { 16.dp.roundToPx() }
      (fadeIn(tween(enterDurationMillis, enterDelayMillis)) +
        slideInVertically(tween(enterDurationMillis, enterDelayMillis)) { offset }) with
        // The exit starts immediately and lasts 300ms. The enter waits 200ms and then runs for
        // 300ms, so the old content is about two-thirds faded before the new content appears, and
        // the switch ends at 500ms.
        fadeOut(tween(exitDurationMillis))
    }
  }
}

/**
 * Actions for the stop being edited. Each button passes the step's Stop to its callback.
 */
@Composable
internal fun EditingStop(
  step: SearchStep.EditingStop,
  onStopClick: (Stop) -> Unit,
  onDuplicate: (Stop) -> Unit,
  onRemove: (Stop) -> Unit,
  modifier: Modifier = Modifier,
) {
  val scrollState = rememberScrollState()
  val coroutineScope = rememberCoroutineScope()
  // The background is applied before scrolling and padding so it fills the whole area. The
  // system-bar and keyboard insets sit inside the scroll, so the buttons can scroll clear of the
  // keyboard.
  Column(
    modifier = modifier
      .background(LocalCircuitColors.current.surface.base.tertiary)
      .fillMaxSize()
      .verticalScroll(state = scrollState)
      .navigationBarsPadding()
      .imePadding()
      .padding(16.dp),
    verticalArrangement = Arrangement.Top,
  ) {
    // The card receives only the stop id and the new-stop flag, not the whole Stop.
    EditStopCard(step.stop.stopId, step.isNewStop)
    // The scroll back to the top is launched and does not block, so onStopClick runs before the
    // scroll finishes.
    CircuitButton(
      text = stringResource(R.string.change_address_action),
      onClick = {
        coroutineScope.launch { scrollState.scrollTo(0) }
        onStopClick(step.stop)
      },
      icon = fromResource(R.drawable.pin_outline_change),
      colors = CircuitButtonColors.Secondary(),
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 16.dp),
    )
    CircuitButton(
      text = stringResource(R.string.duplicate_stop_title),
      onClick = { onDuplicate(step.stop) },
      icon = fromResource(R.drawable.pin_outline_duplicate),
      colors = CircuitButtonColors.Secondary(),
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 8.dp),
    )
    CircuitButton(
      text = stringResource(R.string.remove_stop_title),
      onClick = { onRemove(step.stop) },
      icon = fromResource(R.drawable.baseline_delete_24),
      colors = CircuitButtonColors.Secondary().let {
        // Copies the secondary container and border and replaces only the content colour with the
        // error colour. The remove button keeps the shape of its neighbours but is tinted as
        // destructive.
        CircuitButtonColors(
          contentColor = LocalCircuitColors.current.foreground.error.secondary,
          containerColor = it.containerColor,
          border = it.border,
        )
      },
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 8.dp),
    )
  }
}

/**
 * One row for an existing stop that matches the query. Clicking the row and tapping its edit icon
 * both call the same onClick.
 */
@Composable
internal fun MatchingStop(
  model: MatchingStopUiModel,
  detail: String,
  color: Color,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier
      .clickable {
        onClick()
      }
      .padding(
        start = 4.dp,
        bottom = 14.dp,
      ),
    verticalAlignment = Alignment.Top,
  ) {
    Box(
      modifier = Modifier.width(48.dp),
    ) {
      // Stops with a number show that number in the caller's colour; stops without one show a pin
      // icon tinted the same way.
      if (model.stopNumber != null) {
        Text(
          text = model.stopNumber.toString(),
          modifier = Modifier
            .align(Alignment.Center)
            .padding(top = 14.dp),
          color = color,
          style = AppTypography.current.heading.medium,
        )
      } else {
        // The 12dp padding after size(48.dp) draws a 24dp icon inside a 48dp box. The box is
        // pushed down 10dp to line up with the text column's 14dp top padding.
        Icon(
          painter = painterResource(R.drawable.pin_round),
          contentDescription = null,
          modifier = Modifier
            .padding(top = 10.dp)
            .size(48.dp)
            .padding(12.dp),
          tint = color,
        )
      }
    }
    // weight(1f) gives the text whatever width is left between the 48dp number box and the edit
    // button.
    Column(
      modifier = Modifier
        .weight(1f)
        .padding(
          start = 8.dp,
          top = 14.dp,
        ),
    ) {
      Text(
        text = model.stop.address.line1(),
        color = LocalCircuitColors.current.foreground.text.primary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTypography.current.body.medium,
      )
      Text(
        model.stop.address.line2(),
        modifier = Modifier.padding(top = 2.dp),
        color = LocalCircuitColors.current.foreground.text.tertiary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTypography.current.body.small,
      )
      // isNotBlank also hides a detail that contains only whitespace. SearchResults always passes
      // "", so this line never shows from there.
      if (detail.isNotBlank()) {
        Text(
          detail,
          modifier = Modifier.padding(top = 6.dp),
          color = LocalCircuitColors.current.foreground.text.tertiary,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = AppTypography.current.body.small,
        )
      }
      // The chip list is composed only when the model has chips, so stops without chips add no
      // extra top padding.
      if (model.chips.isNotEmpty()) {
        StopChipList(
          chips = model.chips,
          modifier = Modifier
            .padding(top = 6.dp)
            .fillMaxWidth(),
        )
      }
    }
    // This uses the same lambda as the row click, so the edit icon has no separate action.
    CircuitIconButton(onClick) {
      Icon(
        painter = painterResource(R.drawable.ic_edit),
        contentDescription = null,
      )
    }
  }
}

/**
 * Shown for the Empty step, with a centred title and subtitle.
 */
@Composable
fun NoSearchResults(modifier: Modifier = Modifier) {
  Column(
    modifier = modifier
      .verticalScroll(rememberScrollState())
      .padding(horizontal = 24.dp, vertical = 48.dp),
    verticalArrangement = Arrangement.Top,
  ) {
    Text(
      text = stringResource(R.string.search_no_results_title),
      modifier = Modifier.fillMaxWidth(),
      color = LocalCircuitColors.current.foreground.text.primary,
      textAlign = TextAlign.Center,
      style = AppTypography.current.heading.medium,
    )
    Text(
      text = stringResource(R.string.search_no_results_subtitle),
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 8.dp),
      color = LocalCircuitColors.current.foreground.text.tertiary,
      textAlign = TextAlign.Center,
      style = AppTypography.current.body.medium,
    )
  }
}

/**
 * Shown for the QueryState.Initial step. The button calls onRetry, which the headless screen wires
 * to the view model's retry.
 */
@Composable
fun SearchConnectionError(onRetry: () -> Unit, modifier: Modifier = Modifier) {
  Column(
    modifier = modifier
      .verticalScroll(rememberScrollState())
      .padding(24.dp),
    verticalArrangement = Arrangement.Top,
  ) {
    Row(verticalAlignment = Alignment.Top) {
      Icon(
        painter = painterResource(R.drawable.baseline_cloud_queue_24),
        contentDescription = null,
        modifier = Modifier.size(48.dp),
        tint = LocalCircuitColors.current.foreground.icon.secondary,
      )
      Column(
        modifier = Modifier.padding(
          start = 24.dp,
        ),
      ) {
        Text(
          text = stringResource(R.string.search_error_internet_title),
          color = LocalCircuitColors.current.foreground.text.primary,
          style = AppTypography.current.body.large,
        )
        Text(
          text = stringResource(R.string.search_error_internet_message),
          color = LocalCircuitColors.current.foreground.text.secondary,
          style = AppTypography.current.body.medium,
        )
      }
    }
    // align(Alignment.End) pushes the retry button to the right edge of the column.
    CircuitButton(
      text = stringResource(R.string.retry_button),
      modifier = Modifier.align(Alignment.End),
      onClick = onRetry,
      colors = CircuitButtonColors.primary(),
    )
  }
}

@Composable
fun SearchItemDivider(modifier: Modifier = Modifier) {
  // The 60dp indent equals the 4dp row start padding, plus the 48dp icon box, plus the 8dp text
  // padding. The divider therefore starts under the text column.
  CircuitDivider(modifier, indent = 60.dp)
}

@Composable
fun SearchLoading(modifier: Modifier = Modifier) {
  // The two paddings stack, leaving 56dp at the top and 40dp on the other sides.
  Column(
    modifier = modifier
      .verticalScroll(state = rememberScrollState())
      .padding(40.dp)
      .padding(top = 16.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // An indeterminate spinner, followed by a data-source credit line.
    CircuitProgressIndicator()
    Row(
      modifier = Modifier.padding(top = 40.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Image(
        painter = painterResource(R.drawable.powered_by_google),
        contentDescription = null,
      )
      // A 2dp gap separates the image from the text credit.
      Spacer(Modifier.size(2.dp))
      Text(
        text = "& GraphHopper API",
        color = LocalCircuitColors.current.foreground.text.secondary,
        style = AppTypography.current.body.extraSmall,
      )
    }
  }
}

/**
 * Lists matching existing stops above the search suggestions.
 */
@Composable
internal fun SearchResults(
  results: SearchStep.QueryState.Results,
  onSuggestionClick: (SearchResult) -> Unit,
  onSuggestionEditClick: (SearchResult) -> Unit,
  onStopClick: (Stop) -> Unit,
  modifier: Modifier = Modifier,
) {
  LazyColumn(modifier = modifier) {
    // No keys are given, so lazy items are identified by position within each list.
    items(results.matchingStops) { match ->
      MatchingStop(
        model = match,
        detail = "",
        color = LocalCircuitColors.current.foreground.text.primary,
        onClick = { onStopClick(match.stop) },
      )
    }

    // The divider appears only when both lists have entries, so a single list is never followed or
    // preceded by a stray divider.
    if (results.matchingStops.isNotEmpty() && results.suggestions.isNotEmpty()) {
      item { SearchItemDivider() }
    }

    items(results.suggestions) { suggestion ->
      SearchSuggestion(
        suggestion = suggestion,
        onClick = { onSuggestionClick(suggestion.result) },
        onEditClick = { onSuggestionEditClick(suggestion.result) },
      )
    }
  }
}

/**
 * One suggestion row. onClick picks the result, while onEditClick goes to the view model's prefill
 * path in the headless screen rather than selecting.
 */
@Composable
internal fun SearchSuggestion(
  suggestion: SuggestionUiModel,
  onClick: () -> Unit,
  onEditClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // heightIn keeps each row at least 64dp tall even when the text is short, and the content is
  // centred vertically within it.
  Row(
    modifier = modifier
      .clickable { onClick() }
      .heightIn(min = 64.dp)
      .padding(start = 4.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The icon resource comes from the suggestion model. As in MatchingStop, 12dp padding inside
    // 48dp leaves a 24dp glyph.
    Icon(
      painter = painterResource(suggestion.icon.iconRes),
      contentDescription = null,
      modifier = Modifier
        .size(48.dp)
        .padding(12.dp),
      tint = LocalCircuitColors.current.foreground.text.tertiary,
    )
    // The weight lets the title and subtitle take the remaining width, and each is cut to one
    // ellipsised line.
    Column(
      modifier = Modifier
        .weight(1f)
        .padding(
          start = 8.dp,
        ),
    ) {
      Text(
        text = suggestion.result.title,
        color = LocalCircuitColors.current.foreground.text.primary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTypography.current.body.medium,
      )
      Text(
        text = suggestion.result.subtitle,
        modifier = Modifier
          .padding(top = 2.dp),
        color = LocalCircuitColors.current.foreground.text.tertiary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTypography.current.body.small,
      )
    }
    // A separate button from the row click, so editing a suggestion does not select it.
    CircuitIconButton(onEditClick) {
      Icon(
        painter = painterResource(R.drawable.ic_edit),
        contentDescription = null,
      )
    }
  }
}

/**
 * Shows a pin and the view model's hint text, looked up through message.messageRes.
 */
@Composable
fun WaitingForQuery(message: WaitingForQueryMessage, modifier: Modifier = Modifier) {
  // The wide 64dp side padding narrows the centred hint so longer messages wrap into a compact
  // block.
  Column(
    modifier = modifier
      .verticalScroll(rememberScrollState())
      .padding(start = 64.dp, top = 56.dp, end = 64.dp, bottom = 64.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Icon(
      painter = painterResource(R.drawable.pin_outline),
      contentDescription = null,
      modifier = Modifier.size(40.dp),
      tint = LocalCircuitColors.current.foreground.text.tertiary,
    )
    Text(
      text = stringResource(message.messageRes),
      modifier = Modifier.padding(top = 12.dp),
      color = LocalCircuitColors.current.foreground.text.tertiary,
      textAlign = TextAlign.Center,
      style = AppTypography.current.heading.medium,
    )
  }
}

/** The search screen of the driving view: the same content as [HeadlessSearchScreen]. */
@Composable
fun SearchScreen(
  searchViewModel: SearchViewModel,
  modifier: Modifier = Modifier,
) = HeadlessSearchScreen(viewModel = searchViewModel, modifier = modifier)
