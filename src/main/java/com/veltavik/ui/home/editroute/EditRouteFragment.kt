package com.veltavik.ui.home.editroute

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.fragment.app.Fragment
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.components.compose.LocalDriverSeatingPosition
import com.veltavik.components.compose.LocalEventTracking
import com.veltavik.components.compose.buildComposeView
import com.veltavik.components.dialog.DialogFactory
import com.veltavik.components.formatters.LocalFormatters
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.layouts.BreakpointLayout
import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.components.sheet.HandleLayout
import com.veltavik.core.device.DriverSeatingPosition
import com.veltavik.ui.base.circuitViewModel
import com.veltavik.ui.base.LocalViewModelFactory
import com.veltavik.ui.dialogs.speech.SpeechInputFragment
import com.veltavik.ui.home.HomeFragment
import com.veltavik.ui.home.navigate.components.DragHandle
import com.veltavik.ui.home.navigate.components.SheetLocation
import com.veltavik.ui.home.navigate.components.mainsheet.header.rememberSearchFieldState
import com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationManager
import com.veltavik.ui.home.editroute.map.toolbars.InternalNavigationMapToolbarLayout
import com.veltavik.ui.home.editroute.map.toolbars.MapBottomContent
import com.veltavik.ui.home.editroute.map.toolbars.MapButtonAlignment
import com.veltavik.ui.home.editroute.map.toolbars.MapLayout as MapToolbarsLayout
import com.veltavik.ui.home.editroute.map.toolbars.OverviewMapToolbarLayout
import app.ui.mapcontent.MapContentPadding
import com.veltavik.components.animations.AnimatedVisibilityNotNull
import com.veltavik.ui.home.editroute.map.toolbars.header.InternalNavigationHeader
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.asImageBitmap
import com.veltavik.ui.search.SearchViewModel
import com.veltavik.ui.search.AddressPickerArgs
import com.veltavik.ui.search.AddressPickerFragment
import com.veltavik.utils.extensions.getFragmentResult
import app.editstop.AddressPickerDirections
import app.model.Stop
import com.veltavik.utils.extensions.OnNavigationFragmentResultEffect
import com.google.android.gms.maps.model.MapStyleOptions
import dagger.Lazy
import com.veltavik.utils.printing.HtmlRoutePrinter
import com.veltavik.core.entity.NavigationApp
import androidx.lifecycle.lifecycleScope
import app.editroute.EditRouteViewEvent
import app.editroute.RouteMenuAction
import app.injection.RouteDirections
import com.veltavik.core.entity.OptimizeType
import com.veltavik.importer.ImportActivity
import com.veltavik.ui.create.RouteCreateArgs
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.MenuOption
import app.editroute.UiEffect
import com.eltavo.route_optimiser.R
import com.veltavik.kit.ui.extensions.navigateToId
import com.veltavik.core.entity.StopId
import com.veltavik.kit.ui.viewmodel.collectWithLifecycle
import com.veltavik.core.device.DeviceUtils
import device.RightHandDrive
import app.editroute.EditRouteInsetsListener
import app.editroute.StopDetailsUiModel
import analytics.EventDispatcher
import app.ui.text.ActivityUiFormatters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.stops.model.MapConfig
import app.navmap.MapState
import app.navmap.NavigationPools
import app.map.marker.MarkerIconRenderer
import app.di.MessengerApi
import places.PlaceManager
import com.veltavik.kit.ui.extensions.addSystemUiFlags
import com.veltavik.kit.ui.extensions.navigateToDirections
import route.navigation.AppNavDirections
import app.di5.MapViewModelFactory as ViewModelFactory
import app.stops.model.MapConfig as ToastState
import com.veltavik.ui.home.navigate.PageChangeReason
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.platform.LocalDensity
import app.editroute.SheetPositionChangedEvent
import app.ui.mapcontent.SheetOptions
import com.veltavik.ui.home.editroute.components.detailsheet.breaks.BreakDetailActions
import com.veltavik.ui.home.editroute.components.EditRouteLayout
import com.veltavik.ui.home.editroute.components.EditRouteSheetId
import com.veltavik.ui.home.editroute.components.rememberSheetSwitcherState
import com.veltavik.ui.settings.SettingsArgs
import com.veltavik.ui.settings.SettingsDestination
import dialog.OptimizingDialog

class EditRouteFragment (
  private val factory: ViewModelFactory,
  internal val printer: Lazy<HtmlRoutePrinter>,
  internal val chat: MessengerApi,
  internal val eventTracking: EventDispatcher,
  internal val dialogFactory: DialogFactory,
  private val uiFormatters: ActivityUiFormatters,
  private val deviceUtils: DeviceUtils,
  private val mapEntityPoolProvider: NavigationPools,
  private val mapStyleOptions: MapStyleOptions,
  internal val internalNavigationManager: InternalNavigationManager,
  private val placeManager: PlaceManager,
  private val markerBitmapGenerator: MarkerIconRenderer,
) : Fragment() {

  internal val viewModel: EditRouteViewModel by circuitViewModel(factory)
  private val searchViewModel: SearchViewModel by circuitViewModel(factory)

  /** The optimising dialog showing now, if any: the effect handler opens and closes it. */
  internal var optimizingDialog: OptimizingDialog? = null

  fun viewModel(): EditRouteViewModel = viewModel

  @Composable
  internal fun Content(breakpoint: Breakpoint) {

    // The page decides both the sheet shown and whether back is intercepted below.
    val page = viewModel.currentPage

    val uiState by viewModel.state.collectAsState()

    val mapViewState by viewModel.pageBound.collectAsState()
    val toastState by viewModel.toasts.collectAsState()

    val searchFieldState = rememberSearchFieldState()

    val switchTransition = rememberSheetSwitcherState(page)
    val scope = rememberCoroutineScope()
    // Animated rather than switched so the map clip grows smoothly instead of jumping when
    // full-screen mode toggles (this version of the screen has no full-screen map).
    val fullScreenMapOffset = animateFloatAsState(targetValue = 0f)
    val density = LocalDensity.current

    // Back is intercepted only on a details page (a stop's or a break's), where it dismisses the details; on other
    // pages back falls through to the default handling.
    BackHandler(page is EditRoutePage.RouteStepDetails) {
      onDismiss()
    }

    // After a speech result is applied, focus returns to the search field so the driver can keep
    // editing the recognized text.
    OnNavigationFragmentResultEffect(key = SpeechInputFragment.speechResultKey) { result ->
      if (result != null) searchViewModel.onQueryChanged(TextFieldValue(result, TextRange(result.length)))
      searchFieldState.focusRequester.requestFocus()
    }

    EditRouteLayout(
      sheetSwitcherState = switchTransition,
      breakpoint = breakpoint,
      primarySheetOptions = { SheetOptions(dragEnabled = true) },
      detailsSheetOptions = { SheetOptions(dragEnabled = true) },
      primaryContent = { _, _, sheetState, handle ->
        MainSheet(
          viewModel = viewModel,
          searchViewModel = searchViewModel,
          searchFieldState = searchFieldState,
          sheetState = sheetState,
          handle = handle,
          sheetLocation = SheetLocation.Bottom,
          breakpoint = breakpoint,
          modifier = Modifier,
          onMenuClick = { openRoutesDrawer() },
          onSpeechClick = { navigateToId(R.id.action_open_speech) },
          // A stop skipped for its time window: its warning opens the stops to include again.
          onSkippedWarningClick = { navigateToId(R.id.action_include_stops) },
          onChangeAddressClick = ::changeAddress,
          onMenuOption = ::onMenuOption,
          onMenuAction = ::onRouteMenuAction,
        )
      },
      detailsContent = { page, contentAlpha, sheetState, handle ->
        // A break's details: the break sheet; a stop's: its handle and sheet.
        if (page is EditRoutePage.BreakDetails) BreakDetailActions(viewModel, page, sheetState, contentAlpha)
        val details = page as? EditRoutePage.StopDetails ?: return@EditRouteLayout
        val pager by viewModel.pagerState.collectAsState()
        Column {
        HandleLayout(
          scope = scope,
          sheetState = sheetState,
          handle = handle,
          details = details,
          stopsData = StopDetailsUiModel(pager.pages),
          isExpanded = !switchTransition.transition.isRunning,
          onExpand = {
            scope.launch {
              // animateTo suspends, so it must run in the remembered composition scope rather than
              // inside the click callback.
              sheetState.animateTo(DraggableSheetPosition.Expanded)
            }
          },
          breakpoint = breakpoint,
        )
        StopDetailActions(viewModel, details, sheetState, contentAlpha)
        }
      },
      mapContent = { contentPadding, _, sheetLocation ->
        MapLayout(
          contentPadding = contentPadding,
          mapState = mapViewState,
          bottomSheetHeight = with(density) { contentPadding().padding.calculateBottomPadding().toPx() } *
            (1f - fullScreenMapOffset.value),
          breakpoint = breakpoint,
          sheetLocation = sheetLocation,
          mapConfig = toastState,
          toastState = toastState,
        )
      },
      internalNavigationHeaderContent = {
        // The in-app navigation header shows only while the map state carries one.
        AnimatedVisibilityNotNull(mapViewState.navigationHeader) { target ->
          InternalNavigationHeader(
            model = target,
            markerIconProvider = { markerBitmapGenerator.renderMarker(it).bitmap.asImageBitmap() },
            modifier = Modifier.fillMaxWidth(),
          )
        }
        // The loading indicator covers the map only until the route loads, and cancelling it
        // dismisses like the back action.
        if (page is EditRoutePage.Loading) {
          MapLoadingIndicator(onCancel = { onDismiss() })
        }
      },
      onSheetPositionChange = { id, position, reason ->
        // Collapsing the list sheet while searching goes back to the stops.
        if (id == EditRouteSheetId.Primary && position != DraggableSheetPosition.Expanded &&
          viewModel.currentPage == EditRoutePage.Search
        ) {
          viewModel.page(EditRoutePage.Stops, PageChangeReason.Programmatic)
        }
        eventTracking.dispatch(SheetPositionChangedEvent(position, reason, id))
      },
    )

  }

  /** Back from a stop's details goes to the stop list. */
  private fun onDismiss() {
    viewModel.page(EditRoutePage.Stops, PageChangeReason.User)
  }

  @Composable
  private fun HandleLayout(
    scope: CoroutineScope,
    sheetState: DraggableSheetState,
    handle: DragHandle?,
    details: EditRoutePage.StopDetails,
    stopsData: StopDetailsUiModel,
    isExpanded: Boolean,
    onExpand: () -> Unit,
    breakpoint: Breakpoint
  )
  {
    // Remembered so the same source survives recomposition; indication is null so tapping the
    // handle shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Tapping anywhere on the handle expands the sheet, in addition to the explicit onExpand
    // passed to the handle content.
    HandleLayout(
      modifier = Modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = {
          scope.launch{
            sheetState.animateTo(DraggableSheetPosition.Expanded)
          }
        }
      ),
      content = {

        StopDetailsHandle(
          handle,
          details = details,
          onExpand = onExpand,
          stopsData = stopsData,
          isExpanded = isExpanded,
          openRoutesDrawer = {openRoutesDrawer()},
          sheetDragState = sheetState,
          breakpoint = breakpoint,
          scope = scope
        )

      }
    )

  }


  /**
   * The map with the toolbars over it: the overview toolbar (routes drawer, map view
   * and location tracking toggles, the toasts) while planning, the in-app navigation toolbar (audio
   * and map view toggles) while navigating, and the navigation alert bar at the bottom.
   */
  @Composable
  private fun MapLayout(
    contentPadding: () -> MapContentPadding,
    mapState: MapState,
    bottomSheetHeight: Float,
    breakpoint: Breakpoint,
    sheetLocation: SheetLocation,
    mapConfig: MapConfig?,
    toastState: ToastState?,
  )
  {
    // Only the tablet layout places the buttons opposite the sheet; every other breakpoint fills
    // the width.
    val mapButtonAlignment = when (breakpoint) {
      Breakpoint.Tablet -> if (sheetLocation == SheetLocation.Left) MapButtonAlignment.Right else MapButtonAlignment.Left
      else -> MapButtonAlignment.Fill
    }
    MapToolbarsLayout(
      contentPadding = contentPadding,
      overviewVisible = !mapState.isNavigating,
      overviewContent = {
        OverviewMapToolbarLayout(
          visible = mapState.isMapLoaded,
          buttonAlignment = mapButtonAlignment,
          contentPadding = contentPadding,
          contentAlpha = { 1f },
          isTracking = mapState.isFollowing,
          mapToolbarVisible = mapState.isMapLoaded,
          mapViewMode = mapState.mapViewMode,
          onHideToast = { viewModel.dismissToast() },
          onDrawerClick = { openRoutesDrawer() },
          onTrackingClick = { viewModel.mapController.setFollowing(true) },
          onMapViewClick = { viewModel.toggleMapOverview() },
          onUndoToastClick = { toast ->
            viewModel.dismissToast()
            viewModel.stops().find(toast.id)?.let { viewModel.launchUndoFlow(it, false) }
          },
          onDuplicatedStopViewClick = { toast ->
            viewModel.dismissToast()
            viewModel.openStop(toast.stopId)
          },
          toast = toastState,
        )
      },
      internalNavigationContent = {
        InternalNavigationMapToolbarLayout(
          audioMode = mapState.audioState,
          mapViewMode = mapState.mapViewMode,
          visible = mapState.navigationUiEnabled,
          onAudioModeChange = { viewModel.onSetInAppAudio(it) },
          onMapViewClick = { viewModel.toggleMapOverview() },
          contentPadding = contentPadding,
          contentAlpha = { 1f },
        )
      },
      bottomContent = {
        // NavigationState has no warning to finish.
        MapBottomContent(
          visible = mapState.isBottomContentVisible,
          navigationState = mapState.navigationState,
          breakpoint = breakpoint,
          onWarningFinished = {},
          contentPaddingProvider = { contentPadding().padding },
        )
      },
      modifier = Modifier
        .drawWithContent {
          // The map is clipped so nothing draws under the sheet; bottomSheetHeight here is already
          // scaled by the full-screen animation, so in full-screen mode the clip reaches the full
          // height.
          clipRect(bottom = size.height - bottomSheetHeight) { this@drawWithContent.drawContent() }
        }
    ) {
      // The plain map surface is drawn as soon as it is shown.
      LaunchedEffect(Unit) { viewModel.mapController.onMapLoaded() }
      RouteMap(
        mapConfig = mapConfig,
        mapStyleOptions = mapStyleOptions,
        pools = mapEntityPoolProvider,
        markerRenderer = markerBitmapGenerator,
        placeManager = placeManager,
      )
    }
  }



  /** The effect handler's form of the optimise type choice. */
  internal fun showOptimizationChoiceDialog(event: UiEffect.ShowReoptimiseDialog) =
    showOptimizationChoiceDialog(
      EditRouteEvent.ChooseOptimizeType(event.selectedByDefault, event.options, event.confirmDestructiveOptions)
    )

  /** The settings page where the navigation app is chosen. */
  internal fun openNavigationAppSettings() {
    navigateToDirections(AppNavDirections.actionSettings(SettingsArgs(SettingsDestination.NavigationPicker)))
  }

  private fun showOptimizationChoiceDialog(
    optimiseChoiceDialog: EditRouteEvent.ChooseOptimizeType
  ) {
    val context = requireContext()
    dialogFactory.showOptimizeTypeChoice(
      context,
      optimiseChoiceDialog.selected,
      optimiseChoiceDialog.types,
    ) { choice ->
      eventTracking.dispatch(DriverEvents.ReoptimizeDialogAction(choice))
      // Choices listed in needsConfirmation get a second dialog; backing out of it reopens this
      // choice dialog with the same event, so the driver can pick again.
      if (optimiseChoiceDialog.needsConfirmation.contains(choice)) {
        dialogFactory.showConfirmRestartRouteDialog(
          requireContext(),
          { viewModel.performOptimise(choice) },
          { showOptimizationChoiceDialog(optimiseChoiceDialog) }
        )
      } else {
        viewModel.performOptimise(choice)
      }
    }

  }

  /** "Change address" on a stop picked in the search: the address picker, whose choice the stop takes. */
  private fun changeAddress(stop: Stop) {
    getFragmentResult(AddressPickerFragment.resultCodec) { viewModel.onAddressPicked(stop.id, it) }
    navigateToDirections(AddressPickerDirections(AddressPickerArgs(placeManager.createLookupSessionForStop(stop), stop.address)))
  }

  /** A route option picked from the sheet header's menu. */
  private fun onMenuOption(option: MenuOption) {
    val route = viewModel.route()
    // Duplicating and deleting take the drawer's paths for the route.
    val drawer = (parentFragment as HomeFragment).routesDrawer?.drawerViewModel
    when (option) {
      MenuOption.Share -> dialogFactory.showShareRouteDialog(requireContext(), route.title) { viewModel.onShareRouteClick(it) }
      MenuOption.Rename -> navigateToDirections(RouteDirections.routeCreate(RouteCreateArgs.EditRoute(route.id)))
      MenuOption.Duplicate -> drawer?.tappedDuplicateRoute(route)
      MenuOption.ShareProgress -> viewModel.onShareProgressClick()
      MenuOption.Clear -> dialogFactory.showRemoveStopsConfirmation(requireContext(), false) { viewModel.onRemoveStopsClick(false) }
      MenuOption.Delete -> drawer?.tappedDeleteRoute(route)
      MenuOption.UndoOptimization -> dialogFactory.showUndoOptimizationDialog(requireContext()) { viewModel.onUndoOptimizationClick() }
    }
  }

  /** A route action picked from the sheet header's menu (what the header hands its navigator). */
  private fun onRouteMenuAction(action: RouteMenuAction) {
    when (action) {
      RouteMenuAction.EditNameDateAction -> onMenuOption(MenuOption.Rename)
      RouteMenuAction.ShareRouteAction -> onMenuOption(MenuOption.Share)
      RouteMenuAction.ReoptimizeRouteAction -> viewModel.onOptimizeClick()
      RouteMenuAction.SkipOptimizationAction -> viewModel.performOptimise(OptimizeType.SKIP_REORDER)
      RouteMenuAction.RemoveStopsAction ->
        dialogFactory.showRemoveStopsDialog(requireContext(), viewModel.stops(), EditRouteFragmentRemoveStops(this))
      RouteMenuAction.ImportSpreadsheetAction -> startActivity(Intent(requireContext(), ImportActivity::class.java))
      RouteMenuAction.PrintRouteAction -> viewLifecycleOwner.lifecycleScope.launch { EditRouteFragmentPrintRoute(this@EditRouteFragment)(this) }
    }
  }

  private fun openRoutesDrawer() {
    // Assumes this fragment is always hosted by HomeFragment; any other parent throws a
    // ClassCastException. The drawer may be absent, in which case the tap does nothing.
    val routesDrawer = (parentFragment as HomeFragment).routesDrawer
    if (routesDrawer != null) {
      routesDrawer.setDrawerOpen(true)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) =
    buildComposeView(requireContext()) {
      // Supplies formatters, seating side, event tracking and the view model factory to every
      // composable below, so child screens need no direct references.
      CompositionLocalProvider(
        LocalFormatters provides uiFormatters,
        // Without a stored preference, the seating side follows the device's country
        LocalDriverSeatingPosition provides (
          if (deviceUtils.countryCode() in RightHandDrive.countryCodes) {
              DriverSeatingPosition.RightSideOfVehicle
            } else {
              DriverSeatingPosition.LeftSideOfVehicle
            }
          ),
        LocalEventTracking provides eventTracking,
        LocalViewModelFactory provides factory,
      ) {
        // Read inside composition so the layout recomputes when the window size class changes, for
        // example on rotation.
        BreakpointLayout(Modifier.fillMaxSize()) { breakpoint ->
          Content(breakpoint = breakpoint)
        }
      }
    }.apply {
      // Forces dark system-bar content at the top over the map and keeps the screen awake while
      // the route is being edited.
      addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
      keepScreenOn = true
    }

  /**
   * Refreshes the view model each time the fragment returns to the foreground, not only on first
   * composition.
   */
  override fun onResume() {
    super.onResume()
    viewModel.onResume()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Insets are handled by a custom listener rather than the default dispatch, so layout padding
    // follows the system bars.
    view.setOnApplyWindowInsetsListener(EditRouteInsetsListener(this, view))
    // The view model's one-shot events: the optimise type choice, the routes drawer, the delivery sheet
    // of a stop marked done with proof of delivery on, a stop's edit sheet, route setup, sharing and
    // the undo choice of a done stop.
    viewModel.eventFlow().collectWithLifecycle(viewLifecycleOwner) { event ->
      when (event) {
        is EditRouteEvent.ChooseOptimizeType -> showOptimizationChoiceDialog(event)
        is EditRouteEvent.OpenMenu -> openRoutesDrawer()
        is EditRouteEvent.CopyStops -> navigateToId(R.id.action_copy_stops)
        is EditRouteEvent.CreateRoute -> navigateToId(R.id.action_route_create)
        is EditRouteEvent.StartDelivery -> navigateToDirections(AppNavDirections.actionDelivery(event.args))
        is EditRouteEvent.EditStop -> navigateToDirections(AppNavDirections.actionEditStop(event.stopId))
        is EditRouteEvent.SetupLocations -> navigateToId(R.id.action_setup)
        is EditRouteEvent.Share -> startActivity(event.intent)
        // A done stop with proof of delivery: undoing it deletes its proof, which the driver confirms first.
        is EditRouteEvent.ShowUndoOptions ->
          EditRouteEventHandler(this).onEvent(UiEffect.ShowConfirmDeleteProofDialog(event.stop))
        is EditRouteEvent.View -> when (val view = event.event) {
          is EditRouteViewEvent.StartNavigation -> startNavigation(view.id)
          // View effects go to the effect handler (see EditRouteEventsCollector).
          is EditRouteViewEvent.ViewEvent -> Unit
        }
        else -> Unit
      }
    }
    // The view model's one-shot effects (dialogs, prompts, the load vehicle screen) are carried
    // out by the effect handler while the view is started.
    viewLifecycleOwner.lifecycleScope.launch { EditRouteEventsCollector(this@EditRouteFragment).run() }
  }

  /**
   * Navigation to a stop, once the journey's prompts are through: in-app guidance through the
   * navigation SDK when the driver chose the in-app navigator and the features allow it; otherwise
   * the navigation service hands the stop to the chosen navigation app.
   */
  private fun startNavigation(id: StopId) {
    val stop = viewModel.stops().find(id) ?: return
    if (viewModel.mapController.settingsProvider.getNavigationApp() == NavigationApp.INTERNAL && viewModel.navigateInternally) {
      viewLifecycleOwner.lifecycleScope.launch { internalNavigationManager.startNavigation(stop) }
    } else {
      with(viewModel.deepLinkManager) { application.startService(createForceStopIntent(stop)) }
    }
  }
}
