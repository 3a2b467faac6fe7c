package com.veltavik.ui.home.editroute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.fragment.app.Fragment
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.components.compose.LocalDriverSeatingPosition
import com.veltavik.components.compose.LocalEventTracking
import com.veltavik.components.compose.buildComposeView
import com.veltavik.components.dialog.CircuitOptimizingDialog
import com.veltavik.components.dialog.DialogFactory
import com.veltavik.components.formatters.LocalFormatters
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.components.sheet.HandleLayout
import com.veltavik.core.device.DriverSeatingPosition
import com.veltavik.ui.base.circuitViewModel
import com.veltavik.ui.base.localViewModelFactory
import com.veltavik.ui.dialogs.speech.SpeechInputFragment
import com.veltavik.ui.home.HomeFragment
import com.veltavik.ui.home.navigate.components.DragHandle
import com.veltavik.ui.home.editroute.components.EditRouteLayout
import com.veltavik.ui.home.navigate.components.SheetLocation
import com.veltavik.ui.home.editroute.components.mainsheet.header.rememberSearchFieldState
import com.veltavik.ui.home.editroute.components.rememberSheetSwitcherState
import com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationManager
import com.veltavik.ui.home.editroute.map.toolbars.MapToolbarLayout
import com.veltavik.ui.search.SearchViewModel
import com.veltavik.utils.extensions.OnNavigationFragmentResultEffect
import com.veltavik.utils.printing.HtmlRoutePrinter
import com.google.android.gms.maps.model.MapStyleOptions
import dagger.Lazy
import delegates.DialogState
import device.DeviceUtils
import device.RightHandDrive
import editing.EditRouteEvent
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
import toasts.ToastState
import viewmodels.ViewModelFactory

class EditRouteFragment (
  private val factory: ViewModelFactory,
  private val printer: Lazy<HtmlRoutePrinter>,
  private val chat: MessengerApi,
  private val eventTracking: EventDispatcher,
  private val dialogFactory: DialogFactory,
  private val uiFormatters: ActivityUiFormatters,
  private val deviceUtils: DeviceUtils,
  private val mapEntityPoolProvider: NavigationPools,
  private val mapStyleOptions: MapStyleOptions,
  private val internalNavigationManager: InternalNavigationManager,
  private val placeManager: PlaceManager,
  private val markerBitmapGenerator: MarkerIconRenderer,
) : Fragment() {

  private val viewModel: EditRouteViewModel by circuitViewModel(factory)
  private val searchViewModel: SearchViewModel by circuitViewModel(factory)

  /**
   * Holds at most one optimizing dialog, starting with none.
   */
  private val dialog: CircuitOptimizingDialog? by DialogState(1, null)

  @Composable
  private fun Content(breakpoint: Breakpoint) {

    // The page decides both the sheet shown and whether back is intercepted below.
    val page = viewModel.currentPage()

    val uiState by viewModel.mapState.collectAsState()

    val mapViewState by viewModel.mapViewState.collectAsState()
    val toastState by viewModel.toastState.collectAsState()

    val searchFieldState = rememberSearchFieldState()

    val switchTransition = rememberSheetSwitcherState(page)
    val scope = rememberCoroutineScope()
    // Animated rather than switched so the map clip grows smoothly instead of jumping when
    // full-screen mode toggles.
    val fullScreenMapOffset = animateFloatAsState(targetValue = if (uiState.isFullScreenMap) 1f else 0f)

    // Runs once per composition entry, in addition to the onResume call from the fragment
    // lifecycle, so viewModel.onResume may be called more than once and should tolerate that.
    LaunchedEffect(Unit) {
      viewModel.onResume()
    }

    // Back is intercepted only on the stop details page, where it dismisses the details; on other
    // pages back falls through to the default handling.
    BackHandler(page is EditRoutePage.StopDetails) {
      viewModel.onDismiss()
    }

    EditRouteLayout(
      transition = switchTransition,
      breakpoint = breakpoint,
      { uiState.isFullScreenMap },
      {},
      { sheetState, handle, sheetLocation, modifier ->
        MainSheet(
          viewModel = viewModel,
          searchFieldState = searchFieldState,
          sheetState = sheetState,
          handle = handle,
          sheetLocation = sheetLocation,
          breakpoint = breakpoint,
          modifier = modifier,
          onMenuClick = { openRoutesDrawer() },
        )
      },
      { sheetState, handle, details, stopsData ->
        HandleLayout(
          scope = scope,
          sheetState = sheetState,
          handle = handle,
          details = details,
          stopsData = stopsData,
          isExpanded = switchTransition.isSettled,
          onExpand = {
            scope.launch {
              // animateTo suspends, so it must run in the remembered composition scope rather than
              // inside the click callback.
              sheetState.animateTo(DraggableSheetPosition.Expanded)
            }
          },
          breakpoint = breakpoint,
        )
      },
      { sheetLocation, bottomSheetHeight, onExpand ->
        MapLayout(
          onDismiss = { viewModel.onDismiss() },
          mapState = mapViewState,
          bottomSheetHeight = bottomSheetHeight * (1f - fullScreenMapOffset.value),
          breakpoint = breakpoint,
          sheetLocation = sheetLocation,
          onExpand = onExpand,
          mapConfig = uiState,
          toastState = toastState,
        )
      },
      {
        // The loading indicator covers the map only until it reports loaded, and cancelling it
        // dismisses like the back action.
        if (!mapViewState.isMapLoaded) {
          MapLoadingIndicator(onCancel = { viewModel.onDismiss() })
        }
      },
      onDismiss = { viewModel.onDismiss() }
    )

    // After a speech result is applied, focus returns to the search field so the driver can keep
    // editing the recognized text.
    OnNavigationFragmentResultEffect(key = SpeechInputFragment.speechResultKey) { result ->
      viewModel.onSpeechResult(result)
      searchFieldState.focusRequester.requestFocus()
    }

  }

  @Composable
  private fun HandleLayout(
    scope: CoroutineScope,
    sheetState: DraggableSheetState,
    handle: DragHandle,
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


  @Composable
  private fun MapLayout(
    onDismiss: () -> Unit,
    mapState: MapState,
    bottomSheetHeight: Float,
    breakpoint: Breakpoint,
    sheetLocation: SheetLocation,
    onExpand: () -> Unit,
    mapConfig: MapConfig,
    toastState: ToastState,
  )
  {

    MapToolbarLayout(
      onNavUp = onDismiss,
      isMapLoaded = mapState.isMapLoaded,
      {
        MapTopToolbar(
          breakpoint = breakpoint,
          sheetLocation = sheetLocation,
          mapConfig = mapConfig,
          mapState = mapState,
          toastState = toastState,
          onNavUp = onDismiss,
          onExpand = onExpand,
          onMenuClick = { openRoutesDrawer() },
        )
      },
      {
        MapStartActions(
          mapState = mapState,
          onNavUp = onDismiss,
          onExpand = onExpand,
          onRecenter = { viewModel.onRecenterMap() },
        )
      },
      {
        MapEndActions(
          mapState = mapState,
          breakpoint = breakpoint,
          onNavUp = onDismiss,
          onLayersClick = { viewModel.onMapLayersClick() },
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
      RouteMap(
        mapConfig = mapConfig,
        mapStyleOptions = mapStyleOptions,
        pools = mapEntityPoolProvider,
        markerRenderer = markerBitmapGenerator,
        placeManager = placeManager,
      )
    }
  }



  private fun showOptimizationChoiceDialog(
    optimiseChoiceDialog: EditRouteEvent.Optimise
  ) {
    val context = requireContext()
    dialogFactory.showOptimizeChoiceDialog(
      context,
      optimiseChoiceDialog.algorithms,
      optimiseChoiceDialog.selectedAlgorithm,
    ) { choice ->
      eventTracking.dispatch(DriverEvents.ReoptimizeDialogAction(choice))
      // Choices listed in needsConfirmation get a second dialog; backing out of it reopens this
      // choice dialog with the same event, so the driver can pick again.
      if (optimiseChoiceDialog.needsConfirmation.contains(choice)) {
        dialogFactory.showOptimizeConfirmationDialog(
          requireContext(),
          { viewModel.performOptimise(choice) },
          { showOptimizationChoiceDialog(optimiseChoiceDialog) }
        )
      } else {
        viewModel.performOptimise(choice)
      }
    }

  }

  private fun openRoutesDrawer() {
    // Assumes this fragment is always hosted by HomeFragment; any other parent throws a
    // ClassCastException. The drawer may be absent, in which case the tap does nothing.
    val routesDrawer = (parentFragment as HomeFragment).routesDrawer
    if (routesDrawer != null) {
      val navigationDrawer = routesDrawer.navigationDrawer
      navigationDrawer.builder.drawerLayout.openDrawer(navigationDrawer.builder.slider)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) =
    requireContext().buildComposeView {
      // Supplies formatters, seating side, event tracking and the view model factory to every
      // composable below, so child screens need no direct references.
      CompositionLocalProvider(
        LocalFormatters provides uiFormatters,
        // Without a stored preference, the seating side follows the device's country
        LocalDriverSeatingPosition provides (
          deviceUtils.preferences.driverSeatingPosition
            ?: if (deviceUtils.countryCode() in RightHandDrive.countryCodes) {
              DriverSeatingPosition.RightSideOfVehicle
            } else {
              DriverSeatingPosition.LeftSideOfVehicle
            }
          ),
        LocalEventTracking provides eventTracking,
        localViewModelFactory provides factory,
      ) {
        // Read inside composition so the layout recomputes when the window size class changes, for
        // example on rotation.
        val breakpoint = Breakpoint.current()
        Content(breakpoint = breakpoint)
      }
    }.apply {
      // Forces dark system-bar content at the top over the map and keeps the screen awake while
      // the route is being edited.
      addSystemUiFlags(topInsetsForceDark = true)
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
  }
}
