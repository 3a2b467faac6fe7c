/*
 * Drives a place-search screen that either adds stops to the active route or, in picker mode,
 * hands back a geocoded address. Route snapshots fill stops and route and open a gate, after which
 * every query text emitted into queryFlow runs through performQuery. performQuery waits briefly,
 * asks the place manager for results and turns them into a UI step. Picking a suggestion either
 * creates a stop, using up the current lookup session, or geocodes it and sends a Done effect. The
 * latest device location is cached and passed into each search.
 */
package com.veltavik.ui.search

import analytics.EventDispatcher
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ui.viewmodel.BaseViewModel
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.analytics.tracking.types.SearchType
import com.veltavik.api.search.PlaceLookupSession
import com.veltavik.api.search.SearchMode
import com.veltavik.components.stops.details.StopChipFormatter
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.domain.interactors.DeleteStop
import com.veltavik.domain.interactors.DuplicateStop
import com.veltavik.domain.interactors.GeocodeStop
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import app.route.RouteSnapshot
import com.veltavik.kit.entity.Point
import com.veltavik.kit.extensions.collectEachIn
import com.veltavik.kit.extensions.collectIn
import com.veltavik.kit.ui.extensions.launchInViewModel
import com.veltavik.kit.ui.viewmodel.whenResumed
import com.veltavik.ui.search.SearchArgs.ScreenMode
import com.veltavik.kit.result.getOrNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import lifecycle.ForegroundLifecycle
import app.location.LocationSource
import app.location.RetryPolicy
import app.model.Route
import app.model.Stop
import places.PlaceManager
import com.veltavik.kit.result.Success
import search.SearchSuggestion
import search2.MatchingStopUiModel
import search2.SearchStep
import search2.SearchUiState
import search2.SearchSuggestionUiModel
import androidx.compose.ui.text.TextRange
import app.stop.detail.StopPropertiesFactory
import app.links.AutoOpenPreferences

class SearchViewModel internal constructor(
    handle: SavedStateHandle,
    appLifecycle: ForegroundLifecycle,
    private val createStop: CreateStop,
    getActiveStops: GetActiveRouteSnapshot,
    private val deleteStop: DeleteStop,
    private val placeManager: PlaceManager,
    private val locationProvider: LocationSource,
    private val eventTracking: EventDispatcher,
    private val geocodeStop: GeocodeStop,
    private val duplicateStop: DuplicateStop,
    private val userFlowManager: AutoOpenPreferences,
    private val lifecycle: Lifecycle,
    private val stopPropertiesFormatter: StopPropertiesFactory,
    private val stopChipFormatter: StopChipFormatter
) : BaseViewModel<SearchUiState, SearchEffect>(::SearchUiState) {

    /**
     * Null until the first location arrives; searches made before then get no point.
     */
    private var lastLocation: Point? = null
    /**
     * Both lateinit fields are set by updateRouteState. Searches read them only after queryState
     * has turned true, and that happens after the first snapshot.
     */
    private lateinit var stops: Stops
    private lateinit var route: Route
    private var suggestionUpdateCount: Int = 0
    private var addedStopCount: Int = 0

    // Becomes true once route data has arrived; queries wait for it.
    private val queryState = MutableStateFlow(false)
    /**
     * The extra buffer slot lets tryEmit from the UI succeed without suspending while the
     * collector is busy. When that slot is full, tryEmit returns false and that text is not
     * searched.
     */
    private val queryFlow: MutableSharedFlow<TextFieldValue> = MutableSharedFlow(
        extraBufferCapacity = 1,
    )

    /**
     * Lookup session reused by consecutive searches; it is handed to the stop that gets
     * created and cleared afterwards.
     */
    private var placeLookupSession: PlaceLookupSession?

    private val screenMode: ScreenMode
    private val pickerAddress: Address?

    init {
        // A missing "args" entry falls back to AddStops mode.
        val args = handle.get<SearchArgs>("args")

        screenMode = args?.mode ?: ScreenMode.AddStops
        // Only Picker mode supplies a prefill address and a session. AddStops starts with a null
        // session that the first search creates.
        pickerAddress = (screenMode as? ScreenMode.Picker)?.prefillAddress
        placeLookupSession = (screenMode as? ScreenMode.Picker)?.session

        // Route snapshots are collected through whenResumed against the app's foreground
        // lifecycle, and each one is passed to updateRouteState.
        getActiveStops.observe().whenResumed(appLifecycle.getLifecycle())
            .collectIn(viewModelScope, ::updateRouteState)
        moveToWaitingForQuery()

        // combine subscribes to queryFlow at once, so text typed before route data arrives is held
        // as its latest value. That text is searched as soon as the gate emits true.
        queryState
            .filter { it }
            .combine(queryFlow) { _, query -> query }
            .collectEachIn(viewModelScope) { query -> performQuery(query.text) }

        // Location is tied to this screen's lifecycle rather than the app's, with neverPolicy as
        // the retry policy.
        launchInViewModel {
            locationProvider.observeLocation(RetryPolicy.neverPolicy).whenResumed(lifecycle)
                .collect {
                    lastLocation = it
                }
        }
    }

    private fun updateRouteState(snapshot: RouteSnapshot) {
        stops = snapshot.stopsOrDefault()
        route = snapshot.route
        // compareAndSet flips the gate only once, so later snapshots refresh stops and route
        // without starting a new search.
        queryState.compareAndSet(false, true)
    }

    fun onQueryChanged(query: TextFieldValue) {
        // Only text changes trigger a search. Moving the cursor or selection just updates state.
        if (query.text != currentState.query.text) {
            queryFlow.tryEmit(query)
        }

        setState { copy(query = query) }
    }

    /**
     * Emits even when the text is unchanged, which forces a repeat search.
     */
    fun updateQuery(query: TextFieldValue) {
        queryFlow.tryEmit(query)
        setState { copy(query = query) }
    }

    /**
     * AddStops makes a new WAYPOINT session on every call, while Picker always returns the session
     * from its args.
     */
    private fun createPlaceLookupSession(): PlaceLookupSession = when (screenMode) {
        is ScreenMode.AddStops -> placeManager.createLookupSession(StopType.WAYPOINT)
        is ScreenMode.Picker -> screenMode.session
    }

    private fun currentSearchType(): SearchType =
        if (isEditing()) SearchType.UPDATE else SearchType.SEARCH

    /**
     * A picker opened without a prefill address is not editing.
     */
    private fun isEditing(): Boolean = pickerAddress != null

    private fun moveToWaitingForQuery() {
        setState {
            copy(
                step = SearchStep.QueryState.WaitingForQuery(
                    message = if (isEditing()) WaitingForQueryMessage.Update else WaitingForQueryMessage.Search,
                    showMessage = screenMode is ScreenMode.AddStops || isEditing(),
                )
            )
        }
    }

    private suspend fun performQuery(query: String) {
        // Fires whenever the text is exactly one character long, for example on typing the first
        // letter or deleting back down to one.
        if (query.length == 1) {
            eventTracking.dispatch(DriverEvents.Searched(type = currentSearchType()))
        }

        if (query.isBlank()) {
            moveToWaitingForQuery()
            return
        }

        setState { copy(step = SearchStep.QueryState.Searching) }
        // Short queries wait longer before searching
        delay(if (query.length <= 2) 500L else 150L)
        // The session is created lazily and reused across searches until addStop takes it.
        val lookupSession = placeLookupSession ?: run {
            createPlaceLookupSession()
        }.also { placeLookupSession = it }
        // AddStops searches every source; picker mode asks for suggestions only.
        val searchMode = if (screenMode is ScreenMode.AddStops) {
            SearchMode.ALL
        } else {
            SearchMode.SUGGESTED_ONLY
        }
        val searchResultState = placeManager.getSearchResults(
            query = query,
            stops = stops,
            point = lastLocation,
            session = lookupSession,
            searchMode = searchMode,
        )

        val searchResults = searchResultState.getOrNull()
        // On failure the step falls back to Initial rather than Empty, and an error event is sent.
        if (searchResults == null) {
            eventTracking.dispatch(DriverEvents.SearchError(type = currentSearchType()))

            setState { copy(step = SearchStep.QueryState.Initial) }
            return
        }

        // Existing stops are matched by id and keep their order from stops.allStops.
        val stopIds = searchResults.existingStops.map { it.id }
        val matches = stops.allStops.filter { it.stopId.id in stopIds }.map {
            val properties = stopPropertiesFormatter.buildProperties(route, stops, it)
            val chipStrings = stopChipFormatter.convertRequiredPropertiesToChips(properties)
            // A position number appears only when the route is optimized.
            val label = if (route.state.isOptimized()) stops.positionOf(it) else null
            MatchingStopUiModel(
                stop = it,
                stopNumber = label,
                chips = chipStrings
            )
        }
        // The Empty step is chosen only when there are no matching stops and no suggestions.
        if (matches.isEmpty() && searchResults.suggestions.isEmpty()) {
            setState { copy(step = SearchStep.QueryState.Empty) }
        } else {
            val icon = if (isEditing()) SearchSuggestionIcon.Update else SearchSuggestionIcon.Add
            val header = if (isEditing()) SearchSuggestionHeader.UpdateHeader else SearchSuggestionHeader.NoHeader
            val suggestions = searchResults.suggestions.map {
                SearchSuggestionUiModel(icon, it)
            }

            setState {
                copy(
                    step = SearchStep.QueryState.Results(
                        matchingStops = matches,
                        suggestions = suggestions,
                        suggestionHeader = header,
                    ),
                )
            }
        }

        // Runs after every successful search, including empty ones.
        suggestionUpdateCount++
        val event = DriverEvents.SearchResultsAppeared(
            searchMetrics = searchResults,
            searchType = currentSearchType(),
        )
        eventTracking.dispatch(event)
    }

    private suspend fun addStop(suggestion: SearchSuggestion) {
        val routeId = route.routeId
        // If stops cannot be added, it returns quietly without an event or a state change.
        if (!createStop.canAddStops(routeId)) {
            return
        }

        eventTracking.dispatch(
            DriverEvents.WaypointSelected(
                longPress = false,
                queryText = currentState.query.text,
            )
        )

        // Takes the session and clears the field, so the next search creates a fresh one. The
        // field stays null even if creation fails.
        val placeLookupSession = placeLookupSession.also { placeLookupSession = null }
        val addedStopState = createStop(
            CreateStop.Params(
                routeId = routeId,
                searchResult = suggestion,
                updateRoute = false,
                placeLookupSession = placeLookupSession,
            )
        )
        // A failed creation ends here with no state change.
        val stop = addedStopState.getOrNull() ?: return

        addedStopSuccessfully(stop)
        // Geocoding runs after the UI has already switched to editing the new stop.
        geocodeStop.invoke(GeocodeStop.GeocodeParams(stop))
    }

    private fun addedStopSuccessfully(stop: Stop) {
        setState {
            // Arguments are evaluated before copy, so the inner query is the typed text from
            // before the reset. EditingStop keeps that text while the field is cleared.
            copy(
                query = TextFieldValue(),
                step = SearchStep.EditingStop(stop, isNewStop = true, query = query),
            )
        }
        addedStopCount++
    }

    fun onPickedResult(suggestion: SearchSuggestion) {
        launchInViewModel {
            // Picker mode returns an address; any other mode creates a stop.
            if (screenMode is ScreenMode.Picker) pickAddress(suggestion) else addStop(suggestion)
        }
    }

    /** In picker mode a picked suggestion is geocoded and handed back instead of becoming a stop. */
    private suspend fun pickAddress(suggestion: SearchSuggestion) {
        // In picker mode this is the session passed in with the args.
        val session = createPlaceLookupSession()
        // If geocoding fails, no effect is sent and the screen stays as it is.
        val address = placeManager.geocodeLocation(suggestion, session).getOrNull() ?: return
        sendEvent(SearchEffect.Done(AddressPickerResult(session, address)))
    }

    fun onPickedExistingStop(stop: Stop) {
        setState {
            copy(
                query = TextFieldValue(),
                step = SearchStep.EditingStop(stop, isNewStop = false, query = query),
            )
        }
    }

    fun onTappedDuplicateEditingStop(stop: Stop) {
        launchInViewModel {
            // A duplicated stop is shown as a new stop, the same way as one added from search.
            val duplicateStopState = duplicateStop(stop.stopId)
            val duplicate = duplicateStopState.getOrNull() ?: return@launchInViewModel

            addedStopSuccessfully(duplicate)
        }
    }

    /** The address the picker was opened with, shown as the first query; null when adding stops. */
    val initialAddress: Address? get() = pickerAddress

    /** The picker's address fills the query only while nothing has been typed. */
    fun shouldPrefillAddress(): Boolean = pickerAddress != null && currentState.query.text.isEmpty()

    /** A new lookup session for the searches that follow (the picker's own session in picker mode). */
    fun startLookupSession() {
        // In AddStops mode this replaces any session still held, including one a search already
        // created.
        placeLookupSession = createPlaceLookupSession()
    }

    /** Searches the current query again, for example after a connection error. */
    fun onRetrySearch() {
        // Goes through updateQuery so that an unchanged text still searches again.
        updateQuery(currentState.query)
    }

    /** Copies a suggestion's title into the query, cursor at its end, to refine it further. */
    fun onPrefillAutocomplete(suggestion: SearchSuggestion) {
        val text = suggestion.title
        // Goes through onQueryChanged, so a title equal to the current text does not search again.
        onQueryChanged(TextFieldValue(text, TextRange(text.length)))
    }

    fun onTappedRemoveEditingStop(stop: Stop) {
        launchInViewModel {
            // The result is ignored and no state is changed here.
            deleteStop(DeleteStop.Params(stop.stopId))
        }
    }
}
