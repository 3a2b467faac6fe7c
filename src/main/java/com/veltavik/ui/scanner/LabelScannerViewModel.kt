package com.veltavik.ui.scanner

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.model.Stop
import com.veltavik.api.search.SearchMode
import com.veltavik.core.entity.StopType
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Success
import com.veltavik.kit.result.getOrNull
import com.veltavik.ui.scanner.LabelScannerState.ScanResult
import com.veltavik.ui.scanner.LabelScannerState.SheetState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import places.PlaceManager
import ui.viewmodel.BaseViewModel

/**
 * The label scanner: the text and barcodes that the recognizer reads in the view finder become a
 * look-up among the active route's stops and the address search, whose result the sheet shows; a
 * found address can be added as a stop.
 */
class LabelScannerViewModel(
  handle: SavedStateHandle,
  private val getActiveRouteSnapshot: GetActiveRouteSnapshot,
  private val placeManager: PlaceManager,
  private val createStop: CreateStop,
  private val addressTextExtractor: AddressTextExtractor,
) : BaseViewModel<LabelScannerState, LabelScannerEffect>({ LabelScannerState() }) {

  /** The view finder on screen: only regions that meet it are read. */
  var searchRect: Rect = Rect.Zero

  private val fpsCounter = FpsCounter()
  private var lookUp: Job? = null
  private var lastQuery: String? = null

  /** A reading the user turned down: it is not looked up again until another one comes. */
  private var ignoredQuery: String? = null

  /** The camera was found and may be used (or not): scanning starts only then. */
  fun onCameraAvailable(available: Boolean) =
    setState { copy(scanResult = if (available) ScanResult.Found else ScanResult.NotFound) }

  /**
   * The recognizer's result for one frame, in the screen's coordinates: the regions are shown,
   * and while the sheet is hidden, the first one in the view finder that reads as the mode's kind
   * is looked up.
   */
  fun onRegionsRecognized(regions: List<DataRegion>) {
    fpsCounter.onFrame()
    setState { copy(dataRegions = regions, frameRate = fpsCounter.fps) }
    if (currentState.scanResult != ScanResult.Found || currentState.sheetState != SheetState.Hidden || lookUp?.isActive == true) return
    val mode = currentState.mode
    val inView = regions.filter { searchRect.isEmpty || searchRect.overlaps(it.boundingRect) }
    lookUp = viewModelScope.launch {
      val query = when (mode) {
        RecognizerMode.Barcode -> inView.firstOrNull { it.type == DataRegionType.Barcode }?.text?.trim()
        RecognizerMode.Address -> inView.filter { it.type == DataRegionType.Text }
          .map { addressTextExtractor.processRegion(it) }
          .firstNotNullOfOrNull { region -> if (region.hasAddressText) region.addressText else readText(region) }
      }
      if (query.isNullOrBlank() || query == ignoredQuery) return@launch
      search(mode, query)
    }
  }

  /**
   * Without the address model (it is downloaded on first use), the region's whole text is searched.
   */
  private fun readText(region: DataRegion): String? =
    if (addressTextExtractor.modelState.value is ModelState.Ready) null
    else region.text.trim().replace(Regex("\\s+"), " ").takeIf { it.isNotEmpty() }

  private suspend fun search(mode: RecognizerMode, query: String) {
    lastQuery = query
    showSheet(ResultSheetState.Loading)
    val snapshot = getActiveRouteSnapshot.get(Freshness.LOCAL).getOrNull()
    if (snapshot == null) {
      showSheet(ResultSheetState.Error)
      return
    }
    val stops = snapshot.stopsOrDefault()
    when (mode) {
      RecognizerMode.Barcode -> {
        val matching = stops.allStops.filter { it.packageLabel == query }
        showSheet(
          if (matching.isEmpty()) ResultSheetState.BarcodeNotFound
          else ResultSheetState.ListContent(matching.map(::ScannerUiStop), showWrongAddressButton = false),
        )
      }
      RecognizerMode.Address -> {
        val session = placeManager.createLookupSession(StopType.WAYPOINT)
        val results = placeManager.getSearchResults(query, stops, null, session, SearchMode.ALL).getOrNull()
        val ids = results?.existingStops.orEmpty().map { it.id }
        val matching = stops.allStops.filter { it.stopId.id in ids }
        val suggestion = results?.suggestions?.firstOrNull()
        showSheet(
          when {
            results == null -> ResultSheetState.Error
            matching.isNotEmpty() -> ResultSheetState.ListContent(matching.map(::ScannerUiStop), showWrongAddressButton = true)
            suggestion != null -> ResultSheetState.AddNewStop(AddNewStopInfo(suggestion))
            else -> ResultSheetState.AddressNotFound
          },
        )
      }
    }
  }

  private fun showSheet(sheet: SheetState) =
    setState { copy(sheetState = sheet, isLoading = sheet == ResultSheetState.Loading) }

  /** A tap focuses the camera there: the focus area is drawn around it for a second. */
  fun onTapAt(offset: Offset): Boolean {
    if (currentState.scanResult != ScanResult.Found) return false
    setState { copy(focusRect = Rect(offset, offset)) }
    viewModelScope.launch {
      delay(1000)
      setState { if (focusRect?.center == offset) copy(focusRect = null) else this }
    }
    return true
  }

  fun onTapFocusArea(offset: Offset): Boolean = onTapAt(offset)

  fun onBoundsChanged(rect: Rect) {
    searchRect = rect
  }

  fun onSearchRectChanged(rect: Rect) = onBoundsChanged(rect)

  /** Back from the result sheet to scanning. */
  fun onBack() = onSheetChange(ResultSheetEvent.Dismiss)

  /** The header's flashlight button turns the torch on or off, where the camera has one. */
  fun onFlashlightButtonClick() = setState {
    copy(flashMode = when (flashMode) {
      FlashlightState.On -> FlashlightState.Off
      FlashlightState.Off -> FlashlightState.On
      FlashlightState.NotAvailable -> flashMode
    })
  }

  /** The header's type-code button: the barcode is typed into a dialog instead of read. */
  fun onTypeCodeClick() = sendEvent(LabelScannerEffect.TypeCode)

  /**
   * A barcode typed into the dialog: the route's stops labelled with it are listed on the sheet,
   * as a read barcode's are.
   */
  suspend fun onCheckManualBarcode(code: String): CheckManualBarcodeResult {
    val barcode = code.trim()
    val stops = getActiveRouteSnapshot.get(Freshness.LOCAL).getOrNull()?.stopsOrDefault()?.allStops.orEmpty()
    val matching = stops.filter { barcode.isNotEmpty() && it.packageLabel == barcode }
    if (matching.isEmpty()) return CheckManualBarcodeResult.NotFound
    lookUp?.cancel()
    lastQuery = barcode
    showSheet(ResultSheetState.ListContent(matching.map(::ScannerUiStop), showWrongAddressButton = false))
    return CheckManualBarcodeResult.Found
  }

  /** Looks up the last reading again. */
  fun onRetry() {
    val query = lastQuery ?: return
    val mode = currentState.mode
    lookUp?.cancel()
    lookUp = viewModelScope.launch { search(mode, query) }
  }

  fun onSelectRecognizerMode(mode: RecognizerMode) = onModeChange(mode)

  fun onModeChange(mode: RecognizerMode) {
    lookUp?.cancel()
    ignoredQuery = null
    setState { copy(mode = mode, sheetState = SheetState.Hidden, isLoading = false, dataRegions = emptyList()) }
  }

  fun onResultSheetEvent(event: ResultSheetEvent) = onSheetChange(event)

  fun onSheetChange(event: ResultSheetEvent) {
    when (event) {
      ResultSheetEvent.Dismiss, ResultSheetEvent.WrongAddress -> {
        lookUp?.cancel()
        ignoredQuery = lastQuery
        showSheet(SheetState.Hidden)
      }
      ResultSheetEvent.Retry -> onRetry()
      is ResultSheetEvent.StopsSelected -> event.stops.firstOrNull()?.let { showSheet(ResultSheetState.Idle(it)) }
      ResultSheetEvent.AddStop -> addStop()
      ResultSheetEvent.AddManually -> sendEvent(LabelScannerEffect.Close)
      is ResultSheetEvent.ExpandedChanged -> Unit
    }
  }

  /** Adds the found address to the active route, and shows the new stop. */
  private fun addStop() {
    val info = (currentState.sheetState as? ResultSheetState.AddNewStop)?.info ?: return
    lookUp?.cancel()
    lookUp = viewModelScope.launch {
      showSheet(ResultSheetState.Loading)
      val routeId = getActiveRouteSnapshot.get(Freshness.LOCAL).getOrNull()?.route?.id
      val result = routeId?.let { createStop(CreateStop.Params(it, searchResult = info.suggestion)) }
      showSheet(
        when (result) {
          is Success<Stop> -> ResultSheetState.Idle(ScannerUiStop(result.value))
          is Failure, null -> ResultSheetState.Error
        },
      )
    }
  }

  /** The shutter reads the regions in view now, even a reading that was turned down before. */
  fun onShutterButtonClick() {
    ignoredQuery = null
    onRegionsRecognized(currentState.dataRegions)
  }

  fun onChangeLanguageClick() {
    setState { copy(showLanguageHint = true) }
    sendEvent(LabelScannerEffect.ChooseLanguage(LabelScannerLanguage.entries))
  }

  fun onLanguageSelected(language: LabelScannerLanguage?) =
    setState { copy(language = language ?: this.language, showLanguageHint = false) }
}

/** What the scanner's fragment does for its view model. */
sealed interface LabelScannerEffect {
  data class ChooseLanguage(val languages: List<LabelScannerLanguage>) : LabelScannerEffect

  data object Close : LabelScannerEffect

  /** Opens the dialog that a barcode is typed into. */
  data object TypeCode : LabelScannerEffect
}
