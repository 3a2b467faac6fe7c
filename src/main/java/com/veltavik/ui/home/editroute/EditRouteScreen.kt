/*
 * Lays out the route planning screen's sheets from the planning and search view models. The main
 * sheet switches between the stop list and a search page according to the view model's current
 * page. It enters search when the field gains focus and leaves through Done. Menu picks, footer
 * sheet moves and stop-detail clicks all become view model calls or caller-supplied callbacks. The
 * map area is a plain filler plus a loading cover that cancels on tap.
 */
package com.veltavik.ui.home.editroute

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.editroute.RouteMenuAction
import app.editroute.StopDetailsUiModel
import app.ui.context.resolveString
import app.map.marker.MarkerIconRenderer
import app.model.Stop
import app.navmap.MapState
import app.navmap.NavigationPools
import app.stops.model.MapConfig
import com.eltavo.route_optimiser.R
import com.google.android.gms.maps.model.MapStyleOptions
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.buttons.CircuitTextButton
import com.veltavik.kit.compose.theme.AppTheme
import app.text.TextResource
import androidx.compose.runtime.rememberCoroutineScope
import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.ui.home.editroute.components.mainsheet.MainSheetFooter
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.MenuOption
import com.veltavik.ui.home.editroute.components.mainsheet.steplist.RouteStepList
import com.veltavik.ui.home.editroute.paywall.MapLayoutState
import kotlinx.coroutines.launch
import com.veltavik.ui.home.editroute.components.detailsheet.StopDetailSheetContent
import com.veltavik.ui.home.editroute.components.detailsheet.StopDetailSheetListener
import android.net.Uri
import com.veltavik.ui.delivery.ImageViewerActivity
import com.veltavik.ui.delivery.ImageViewerItem
import com.veltavik.ui.home.navigate.components.DragHandle
import com.veltavik.ui.home.navigate.components.SheetLocation
import com.veltavik.ui.home.navigate.PageChangeReason
import com.veltavik.ui.home.navigate.components.mainsheet.header.FocusHolder
import com.veltavik.ui.search.HeadlessSearchScreen
import com.veltavik.ui.search.SearchBar
import com.veltavik.ui.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import places.PlaceManager

// The planning screen's sheet and map in their plainest form (the map's toolbars are
// laid out by the fragment): the components' sheets (MainSheetContent, StopDetailSheet) and the map (EditRouteMap, ComposableMap) are written
// against a sheet, list and map model that the tree lacks; the footer, stop detail
// header, actions and completion card are called from here.

/**
 * The main sheet: the search field, then the route's stops as the view model lists them and the
 * footer (the route actions card, the blocked-access card while the paywall shows),
 * or on the search page the search over [searchViewModel]. Beside the search, the route's options
 * open a dropdown, as the sheet header does: a picked menu option goes to
 * [onMenuOption], a picked menu action to [onMenuAction].
 */
@Composable
internal fun MainSheet(
  viewModel: EditRouteViewModel,
  searchViewModel: SearchViewModel,
  searchFieldState: FocusHolder,
  sheetState: DraggableSheetState,
  handle: DragHandle?,
  sheetLocation: SheetLocation,
  breakpoint: Breakpoint,
  modifier: Modifier = Modifier,
  onMenuClick: () -> Unit,
  onSpeechClick: () -> Unit = {},
  onSkippedWarningClick: () -> Unit = {},
  onChangeAddressClick: (Stop) -> Unit = {},
  onMenuOption: (MenuOption) -> Unit = {},
  onMenuAction: (RouteMenuAction) -> Unit = {},
) {
  // Route state, search state and, further down, paywall state are all collected as Compose state.
  // Each new value recomposes the sheet.
  val state by viewModel.state.collectAsState()
  val searchState by searchViewModel.state.collectAsState()
  // searching decides the layout below. While searching, the header shows Done instead of the menu
  // button and title, the options menu is hidden, and the headless search screen replaces the step
  // list.
  val searching = viewModel.currentPage == EditRoutePage.Search
  val context = LocalContext.current
  // Everything inside the surface spans the full width and uses the body medium text style unless
  // a child sets its own.
  CircuitSurface(modifier.fillMaxWidth()) { ProvideTextStyle(AppTheme.typography.body.medium) {
    Column {
      Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (searching) {
          // Back to the stops, leaving the search empty for the next time.
          CircuitTextButton(onClick = {
            searchViewModel.updateQuery(TextFieldValue())
            viewModel.page(EditRoutePage.Stops, PageChangeReason.User)
          }, text = AnnotatedString(stringResource(R.string.done)))
        } else {
          // The menu button only calls onMenuClick. Opening anything is left to the caller.
          CircuitTextButton(onClick = onMenuClick, text = AnnotatedString(stringResource(R.string.menu)))
          // A missing route or a null title shows an empty title instead of failing. The weight
          // lets the title take the width left after the button.
          Text(
            state.route?.title.orEmpty(),
            fontWeight = FontWeight.Bold,
            modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
          )
        }
      }
      // In the search row, the field takes the remaining width and the options button sits at its
      // end. Entering search on focus passes a Programmatic reason, while Done passes User.
      Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Focusing the field opens the search page, as the sheet header's search bar does.
        SearchBar(
          query = searchState.query,
          onQueryChange = searchViewModel::onQueryChanged,
          onFocus = { viewModel.page(EditRoutePage.Search, PageChangeReason.Programmatic) },
          onSpeechClick = onSpeechClick,
          focusRequester = searchFieldState.focusRequester,
          modifier = Modifier.weight(1f),
          placeholderText = stringResource(R.string.add_or_find_stop_placeholder),
        )
        // The options menu leaves the composition while searching, so its expanded flag starts
        // closed again when search ends.
        if (!searching) RouteOptionsMenu(state.menuOptions, onMenuOption, onMenuAction)
      }
      // Both branches take weight 1 in the column. The list or the search therefore fills the
      // height between the search row and the footer, and the footer stays at the bottom.
      if (searching) {
        // A location picked in search goes to onChangeAddressClick.
        HeadlessSearchScreen(viewModel = searchViewModel, modifier = Modifier.weight(1f), onLocationSelected = onChangeAddressClick)
      } else {
        // The step list: the view model's step items, its actions the view model's.
        RouteStepList(state, viewModel, viewModel, Modifier.weight(1f), onSkippedWarningClick)
      }
      // The footer: the route actions for the route's state, and the blocked-access
      // card over them while the paywall shows.
      val paywall by viewModel.planFlowDisplayState.collectAsState()
      // The scope is tied to this composition, so a sheet animation started from the footer is
      // cancelled if the sheet leaves the composition.
      val scope = rememberCoroutineScope()
      // The footer shows the same page as the body. It falls back to HiddenPaywall while the
      // paywall state is null. It shows its drag handle only for a Bottom handle. Route and
      // paywall actions both go to the view model.
      MainSheetFooter(
        page = viewModel.currentPage,
        paywallUiModel = paywall ?: HiddenPaywall,
        showSheetHandle = handle == DragHandle.Bottom,
        toolbarAction = state.primaryAction,
        routeActionsListener = viewModel,
        paywallActionsListener = viewModel,
        onUndoOptimizationClick = viewModel::onUndoOptimizationClick,
        requestSheetChange = { position ->
          scope.launch {
            // Footer requests only move the sheet in mobile portrait, or from the collapsed
            // position on other breakpoints, as the sheet content does.
            if (breakpoint == Breakpoint.MobilePortrait || sheetState.currentPosition == DraggableSheetPosition.Collapsed) {
              // Example: on Tablet, a request made while the sheet sits at Default is dropped. The
              // same request made from Collapsed animates the sheet to the requested position.
              sheetState.animateTo(position)
            }
          }
        },
      )
    }
  } }
}

/**
 * The options button and its dropdown: the view model's menu options, then the menu actions that no
 * menu option covers. Picking an entry closes the menu before handing the entry on.
 */
@Composable
private fun RouteOptionsMenu(
  options: List<MenuOption>,
  onMenuOption: (MenuOption) -> Unit,
  onMenuAction: (RouteMenuAction) -> Unit,
) {
  // expanded lives only while this menu is in the composition. It starts closed, and the button
  // opens it.
  var expanded by remember { mutableStateOf(false) }
  Box {
    IconButton(onClick = { expanded = true }) {
      Icon(Icons.Default.MoreVert, contentDescription = stringResource(R.string.more_options))
    }
    // Tapping outside the menu or pressing back just closes it without picking anything.
    DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
      // Options appear in the order the view model gives them, followed by the fixed
      // UncoveredMenuActions. An empty options list leaves only those five actions.
      options.forEach { option ->
        DropdownMenuItem(onClick = { expanded = false; onMenuOption(option) }) { Text(stringResource(option.title)) }
      }
      // Action labels are TextResources resolved through resolveString. Option labels are the
      // string ids from MenuOption.title.
      UncoveredMenuActions.forEach { action ->
        DropdownMenuItem(onClick = { expanded = false; onMenuAction(action) }) { Text(action.text.resolveString()) }
      }
    }
  }
}

/** The menu actions whose job no menu option does (Share and Rename do the other two's). */
private val UncoveredMenuActions = listOf(
  RouteMenuAction.ReoptimizeRouteAction,
  RouteMenuAction.SkipOptimizationAction,
  RouteMenuAction.RemoveStopsAction,
  RouteMenuAction.ImportSpreadsheetAction,
  RouteMenuAction.PrintRouteAction,
)

/**
 * The when has no else branch, so a new MenuOption value without an entry here stops the build.
 */
private val MenuOption.title: Int
  get() = when (this) {
    MenuOption.Share -> R.string.more_options_share_route_title
    MenuOption.Rename -> R.string.route_edit_name_date
    MenuOption.Duplicate -> R.string.duplicate_route
    MenuOption.ShareProgress -> R.string.more_options_share_progress_title
    MenuOption.Clear -> R.string.clear_stops
    MenuOption.Delete -> R.string.delete_route
    MenuOption.UndoOptimization -> R.string.undo_optimization_button_title
  }

/** Until the paywall's first state, the card stays hidden. */
private val HiddenPaywall = MapLayoutState(false, false, TextResource.EmptyText, TextResource.EmptyText, "", "")

/** The handle of the stop details sheet: the open stop's position among the details pages. */
@Composable
internal fun StopDetailsHandle(
  handle: DragHandle?,
  details: EditRoutePage.StopDetails,
  onExpand: () -> Unit,
  stopsData: StopDetailsUiModel,
  isExpanded: Boolean,
  openRoutesDrawer: () -> Unit,
  sheetDragState: DraggableSheetState,
  breakpoint: Breakpoint,
  scope: CoroutineScope,
) {
  // indexOf gives -1 when the open page is not in the list, and that hides the counter below.
  val index = stopsData.pages.indexOf(details)
  // Tapping the row calls onExpand. The menu button inside the row opens the routes drawer
  // instead.
  Row(Modifier.fillMaxWidth().clickable(onClick = onExpand).padding(8.dp)) {
    CircuitTextButton(onClick = openRoutesDrawer, text = AnnotatedString(stringResource(R.string.menu)))
    // The counter is one-based: the first of five pages reads 1 / 5.
    if (index >= 0) Text("${index + 1} / ${stopsData.pages.size}", Modifier.padding(8.dp), style = AppTheme.typography.body.medium)
  }
}

/** The map: a plain surface, as the maps SDK is a renderer that is not rebuilt here. */
@Composable
internal fun RouteMap(
  mapConfig: MapConfig?,
  mapStyleOptions: MapStyleOptions,
  pools: NavigationPools,
  markerRenderer: MarkerIconRenderer,
  placeManager: PlaceManager,
) {
  // Fills all the space it is given with one background colour and draws nothing else.
  Box(Modifier.fillMaxSize().background(Color(0xFFDDE5D8)))
}

/**
 * Covers the map while the route loads; a tap dismisses like the back action. It says so in words
 * rather than with a spinner, whose endless animation would never let a test's looper go idle.
 */
@Composable
internal fun MapLoadingIndicator(onCancel: () -> Unit) {
  // The cover fills the map area, and a tap anywhere on it calls onCancel. The label is centred.
  Box(Modifier.fillMaxSize().clickable(onClick = onCancel), contentAlignment = Alignment.Center) {
    Text(stringResource(R.string.notification_loading_title), style = AppTheme.typography.body.medium)
  }
}

/**
 * The open stop's details sheet: [StopDetailSheetContent] (header, chips, actions, delivery and
 * route-completion cards, properties) for the stop, its clicks handed to the planning view model.
 */
@Composable
internal fun StopDetailActions(
  viewModel: EditRouteViewModel,
  details: EditRoutePage.StopDetails,
  sheetState: DraggableSheetState,
  contentAlpha: () -> Float = { 1f },
) {
  // Every listener call uses this key, so all actions target the stop whose details are open.
  val key = StopListKey.Id(details.id)
  val context = LocalContext.current
  // The listener is rebuilt only when the view model or the stop changes. StopDetailSheetContent
  // therefore keeps one instance across recompositions of the same stop.
  val listener = remember(viewModel, key) {
    object : StopDetailSheetListener {
      /**
       * Closing returns to the stop list with a User reason, the same as exiting navigation below.
       */
      override fun onCloseClick() = viewModel.page(EditRoutePage.Stops, PageChangeReason.User)
      override fun onMakeNextClick() = viewModel.onMakeNextClick(key)
      override fun onNavigateClick() = viewModel.onNavigateClick(key)
      override fun onExitNavigationClick() = viewModel.page(EditRoutePage.Stops, PageChangeReason.User)
      /**
       * Marking a stop delivered and undoing it both pass StopActionTrigger.Button, so the view
       * model sees them as button presses.
       */
      override fun onDeliveredClick() = viewModel.onMarkDoneClick(key, StopActionTrigger.Button)
      override fun onMarkRouteAsCompleted() = viewModel.onFinishRouteClick()
      override fun onFailedClick() = viewModel.onMarkFailedClick(key)
      override fun onUndoClick() = viewModel.onUndoClick(key, StopActionTrigger.Button)
      /**
       * The viewer gets a one-item list holding this photo, flagged as not a signature, and opens
       * on that same uri.
       */
      override fun onOpenPhotoViewer(uri: Uri) =
        context.startActivity(ImageViewerActivity.createIntent(context, listOf(ImageViewerItem(uri, isSignature = false)), uri))
      // A notes row opens the stop's editor, where its notes are written.
      override fun onPropertyActionClick() = viewModel.onEditStopClick(key)
      /**
       * Editing the stop and editing the end location both open the same stop editor for this key.
       */
      override fun onEditStopClick() = viewModel.onEditStopClick(key)
      override fun onEditEndLocationClick() = viewModel.onEditStopClick(key)
      override fun onDuplicateStopClick() = viewModel.onDuplicateStopClick(key)
      override fun onDeleteStopClick() = viewModel.onDeleteStopClick(key)
    }
  }
  // The sheet content looks up the stop by id. contentAlpha is passed as a provider and defaults
  // to fully opaque.
  StopDetailSheetContent(details.id, contentAlpha, sheetState, listener, Modifier.fillMaxWidth())
}
