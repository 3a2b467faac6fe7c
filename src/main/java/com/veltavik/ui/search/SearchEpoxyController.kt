/*
 * Turns a SearchViewState into Epoxy list rows for the search screen. buildModels picks a layout
 * from the picker mode: the route overview, search results, or a start or end picker with recent
 * addresses. Idle mode adds no rows. Row and menu actions are passed to the shared
 * SearchListeners. Two pieces of state outlive a single build. pendingNudge is set by
 * nudgeStartTime and used up when the start row is bound. pendingScrollToPosition is applied by an
 * interceptor after every build, but only once onAttachedToRecyclerView has stored the
 * RecyclerView.
 */
package com.veltavik.ui.search

import android.app.Activity
import android.view.Gravity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.TypedEpoxyController
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.components.CardCentered2LineBindingModel_
import com.veltavik.components.CardHeaderBindingModel_
import com.veltavik.components.CardIcon1LineDividerBindingModel_
import com.veltavik.components.CardIcon2LineDividerBindingModel_
import com.veltavik.components.CenteredIcon1LineBindingModel_
import com.veltavik.components.HintBindingModel_
import com.veltavik.components.MatchedStopSearchBindingModel_
import com.veltavik.components.SearchConnectionErrorBindingModel_
import com.veltavik.components.SearchHeaderBindingModel_
import com.veltavik.components.SearchOverviewChooseLocationBindingModel_
import com.veltavik.components.SearchResultsLoadingBindingModel_
import com.veltavik.components.SearchResultsStartEndHeaderBindingModel_
import com.veltavik.components.SpacerBindingModel_
import com.veltavik.components.databinding.RowMatchedStopSearchBinding
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.Stops
import com.veltavik.core.entity.search.SearchResult
import com.veltavik.kit.analytics.tracking.EventTracking
import com.veltavik.kit.extensions.NullableViewProperty
import com.veltavik.kit.ui.extensions.themeColor
import com.veltavik.kit.ui.utils.MenuBuilder
import com.veltavik.kit.utils.booleanState
import com.veltavik.kit.utils.nullableState
import com.veltavik.ui.search.Hints.Hint
import com.veltavik.ui.search.Hints.HintPosition
import com.veltavik.ui.search.PickerMode.EndPickerMode
import com.veltavik.ui.search.PickerMode.IdleMode
import com.veltavik.ui.search.PickerMode.OverviewMode
import com.veltavik.ui.search.PickerMode.ResultsMode
import com.veltavik.ui.search.PickerMode.StartPickerMode
import com.veltavik.utils.formatters.TextCreators
import com.eltavo.route_optimiser.R

@StabilityInferred(parameters = 0)
class SearchEpoxyController(
  private val activity: Activity,
  private val textCreators: TextCreators,
  private val eventTracking: EventTracking
) : TypedEpoxyController<SearchViewState>() {

  /**
   * Epoxy matches rows across rebuilds by these stable ids. spacer1Id and spacer2Id are reused by
   * both the overview and the results layouts, since only one layout is built at a time.
   */
  private val chooseStartLocationId = "choose-start-location"
  private val chooseEndLocationId = "choose-end-location"
  private val chooseDifferentAddressId = "choose-different-address"
  private val noSearchResultsId = "no-search-results"
  private val startTypingId = "start-typing"
  private val startHeaderId = "choose-start-header"
  private val endHeaderId = "choose-end-header"
  private val overviewStartHeaderId = "overview-start-end-header"
  private val overviewStopsHeaderId = "overivew-optimisedStops-header"
  private val isLoadingId = "is-loading"
  private val hintId = "hint"
  private val noStopsAddedYetId = "no-optimisedStops-added-yet"
  private val spacer1Id = "spacer-1"
  private val spacer2Id = "spacer-2"
  private val connectionErrorId = "connection-error"
  private val matchingStopsTitleId = "matching-stops-title"

  /**
   * Every row callback goes through this object, so listeners added with addListener receive all
   * actions.
   */
  internal val listeners = SearchListeners()
  /**
   * nudgeStartTime sets this flag. The start row's onBind clears it, so each nudge is used at most
   * once.
   */
  private var pendingNudge by booleanState()
  /**
   * Nothing in this class clears this value. While it is non-null, the interceptor scrolls to it
   * again after every model build.
   */
  var pendingScrollToPosition: Int? by nullableState()
  /**
   * This stays null until onAttachedToRecyclerView runs. Any scroll requested before then is
   * skipped.
   */
  private var recyclerView by NullableViewProperty<RecyclerView>()

  init {
    // Applies a pending scroll position whenever the models are rebuilt
    addInterceptor {
      // An offset of 0 puts the item at the top edge. If the layout manager is not a
      // LinearLayoutManager, the safe cast gives null and no scroll happens.
      pendingScrollToPosition?.also { position ->
        val manager = recyclerView?.layoutManager as? LinearLayoutManager
        manager?.scrollToPositionWithOffset(position, 0)
      }
    }
  }

  /**
   * Without a route this adds no rows at all. Otherwise the order is: a top spacer or start hint,
   * the anchor header, the start row, the overview hint, the end row, the end hint, a spacer, the
   * stops header, and then the stops or an empty card.
   */
  private fun buildOverview(state: SearchViewState) {
    val route = state.route ?: return
    // The 24 dp spacer is only added when there is no start hint, because the hint takes its place
    // at the top.
    if(!hintExistsAt(state.hints, HintPosition.HintPositionStart)){
      SpacerBindingModel_().apply {
        id(spacer1Id)
        heightDp(24)
      }.also(::add)
    }
    showHint(state.hints, HintPosition.HintPositionStart)
    SearchHeaderBindingModel_().apply {
      id(overviewStartHeaderId)
      title(activity.getString(
        com.eltavo.route_optimiser.R.string.edit_stops_anchor_section_title
      ))
    }.also(::add)

    val startStop = state.stops.start
    val endStop = state.stops.end
    val overviewStops = state.overviewStops
    // When a hint sits between the start and end rows, the start row drops its divider so the two
    // do not stack.
    val hintExistsAtOverivew = hintExistsAt(state.hints, HintPosition.HintPositionOverview)


    if (startStop != null) {
      modelFromStop(
        id = chooseStartLocationId,
        route = route,
        stops = state.stops,
        stop = startStop,
        icon = com.eltavo.route_optimiser.R.drawable.ic_start,
        accessoryIcon = com.eltavo.route_optimiser.R.drawable.baseline_more_vert_24,
        showDivider = !hintExistsAtOverivew,
        onIconClick = { stop, view ->
          MenuBuilder(view, Gravity.END).apply {
            // The clear option is only offered when the start stop already has a time window.
            if (startStop.hasTimeWindow()) {
              item(com.eltavo.route_optimiser.R.string.clear_time_window) {
                listeners.clearStartTime()
              }
            }
            item(com.eltavo.route_optimiser.R.string.search_set_depart_time) {
              listeners.editStartTime()
            }
            item(com.eltavo.route_optimiser.R.string.remove) {
              listeners.removeStop(stop)
            }
          }.show()
        },
        onBind = {
          // Clicks the bound start stop after a short delay while a nudge is pending
          if (pendingNudge) {
            // The isAttachedToWindow check stops a click on a row that was recycled or detached
            // during the 500 ms delay. pendingNudge is reset here, so only one bind of the start
            // row schedules a click per nudge.
            pendingNudge = false
            it.postDelayed({ if (it.isAttachedToWindow) it.performClick() }, 500)
          }
        }
      )
    } else {
      // With no start stop, a "set" row is shown in its place, and tapping it calls pickStart.
      SearchOverviewChooseLocationBindingModel_().apply {
        id(chooseStartLocationId)
        title(activity.getString(com.eltavo.route_optimiser.R.string.add_start_title))
        icon(com.eltavo.route_optimiser.R.drawable.ic_start)
        iconTint(themeColor(activity, io.intercom.android.R.attr.colorSecondary))
        buttonText(activity.getString(com.eltavo.route_optimiser.R.string.set))
        showDivider(!hintExistsAtOverivew)
        onClickListener { _, _, _, _ -> listeners.pickStart() }
      }.also(::add)
    }

    showHint(state.hints, HintPosition.HintPositionOverview)

    // The end row never draws a divider, because it is followed by the end hint or the spacer.
    if(endStop != null){
      modelFromStop(
        id = chooseEndLocationId,
        route = route,
        stops = state.stops,
        stop = endStop,
        icon = com.eltavo.route_optimiser.R.drawable.ic_end,
        accessoryIcon = com.eltavo.route_optimiser.R.drawable.baseline_more_vert_24,
        showDivider = false,
        onIconClick = { stop, view ->
          MenuBuilder(view, Gravity.END).apply {
            // As with the start stop, clearing is only offered when the end stop has a time
            // window.
            if (endStop.hasTimeWindow()) {
              item(com.eltavo.route_optimiser.R.string.clear_time_window) {
                listeners.clearEndTime()
              }
            }
            item(com.eltavo.route_optimiser.R.string.search_set_finish_by_time) {
              listeners.editEndTime()
            }
            item(com.eltavo.route_optimiser.R.string.remove) {
              listeners.removeStop(stop)
            }
          }.show()
        }
      )
    }else{
      SearchOverviewChooseLocationBindingModel_().apply{
        id(chooseEndLocationId)
        title(activity.getString(com.eltavo.route_optimiser.R.string.add_end_title))
        icon(com.eltavo.route_optimiser.R.drawable.ic_end)
        iconTint(themeColor(activity, io.intercom.android.R.attr.colorSecondary))
        buttonText(activity.getString(com.eltavo.route_optimiser.R.string.set))
        onClickListener { _, _, _, _ -> listeners.pickEnd() }
      }.also(::add)

    }

    showHint(state.hints, HintPosition.HintPositionEnd)


    SpacerBindingModel_().apply {
      id(spacer2Id)
      heightDp(24)
    }.also(::add)

    SearchHeaderBindingModel_().apply {
      id(overviewStopsHeaderId)
      title(activity.getString(
        com.eltavo.route_optimiser.R.string.edit_stops_stops_section_title
      ))
      subtitle(activity.getString(R.string.after_adding_your_stops))
      // The explanatory subtitle shows only once there are three or more stops. For example, two
      // stops hide it and three show it.
      showSubtitle(overviewStops.size >= 3)
    }.also(::add)

    if(overviewStops.isNotEmpty()){
      // Every row except the last gets a divider. With three stops, indices 0 and 1 get one and
      // index 2 does not. The first row also drops its divider when a stop-position hint exists,
      // and that hint is placed right after it. With a single stop, isLast is already true at
      // index 0.
      overviewStops.forEachIndexed { index, stop ->
        val isLast = index == overviewStops.size -1
        if(index == 0){
          modelFromStop(
            id = stop.location.id,
            route = route,
            stops = state.stops,
            stop = stop,
            icon = com.eltavo.route_optimiser.R.drawable.pin,
            accessoryIcon = com.eltavo.route_optimiser.R.drawable.chevron_right,
            showDivider = !isLast && !hintExistsAt(state.hints, HintPosition.HintPositionStop),
            onIconClick = { s, _ ->
              listeners.openStop(s)
            }
          )
          showHint(state.hints, HintPosition.HintPositionStop)
        }else{
          modelFromStop(
            id = stop.location.id,
            route = route,
            stops = state.stops,
            stop = stop,
            icon = com.eltavo.route_optimiser.R.drawable.pin,
            accessoryIcon = com.eltavo.route_optimiser.R.drawable.chevron_right,
            showDivider = !isLast,
            onIconClick = { s, _ ->
              listeners.openStop(s)
            }
          )
        }
      }
    }

    // The placeholder card appears only when no stops are listed, so the stops header is never
    // left with nothing under it.
    if(overviewStops.isEmpty()){
      CardCentered2LineBindingModel_().apply{
        id(noStopsAddedYetId)
        title(activity.resources.getString(R.string.search_overview_empty_title))
        subtitle(activity.resources.getString(R.string.search_overview_empty_subtitle))
      }.also(::add)
    }

  }

  /**
   * Each recent address becomes a row. The icon shows whether the entry came from the current
   * location. The "choose different address" row is always added last, even when the list is
   * empty.
   */
  private fun buildRecentSuggestions(recentSuggestions: List<RecentSearch>) {
    for (recentSearch in recentSuggestions) {
      val address = recentSearch.address
      CardIcon2LineDividerBindingModel_().apply {
        id(address.id)
        title(address.title)
        subtitle(address.subtitle)
        icon(
          if (recentSearch.isFromCurrentLocation) {
            R.drawable.baseline_my_location_24
          } else {
            R.drawable.time_window
          }
        )
        accessoryIcon(0)
        showDivider(true)
        payload(address)
        iconTint(themeColor(activity, com.appsflyer.R.attr.colorAccent))
        // The address is read back from the model payload, and the selection event is tracked
        // before pickRecent is called.
        onClickListener { model, _, _, _ ->
          eventTracking.track(DriverEvents.AddressSelectedEvent(recentSearch.isFromCurrentLocation))
          listeners.pickRecent(model.payload() as Address)
        }
      }.also(::add)
    }

    CardIcon1LineDividerBindingModel_().apply {
      id(chooseDifferentAddressId)
      title(activity.resources.getString(R.string.search_recent_different_address_title))
      icon(R.drawable.pin)
      iconTint(themeColor(activity, com.appsflyer.R.attr.colorAccent))
      onClickListener { _, _, _, _ -> listeners.chooseDifferentAddress() }
    }.also(::add)
  }

  /**
   * Rows are chosen in priority order: loading, then connection error, then empty query, then
   * results. The cast holds because buildModels only calls this function in ResultsMode.
   */
  private fun buildSearchResults(state: SearchViewState){
    val mode = state.pickerMode as ResultsMode
    if (state.isLoading) {
      SearchResultsLoadingBindingModel_().apply {
        id(isLoadingId)
      }.also(::add)
    }  else if (state.hasConnectionError) {
      SpacerBindingModel_().apply{
        id(spacer1Id)
        heightDp(16)
      }.also(::add)
      SearchConnectionErrorBindingModel_().apply {
        id(connectionErrorId)
        onClickListener { _, _, _, _ -> listeners.retryConnection() }
      }.also(::add)
    } else {
      if(state.isEmptyQuery){
        // An empty, suppressed query adds no rows at all, not even the typing prompt.
        if(state.isSearchSuppressed){
          return
        }
        CenteredIcon1LineBindingModel_().apply {
          id(startTypingId)
          // The prompt text comes from the current ResultsMode, so each picker can show its own
          // wording.
          title(activity.resources.getString(mode.emptyTextRes))
          icon(R.drawable.pin_outline)
          iconTint(themeColor(activity, android.R.attr.textColorTertiary))
        }.also(::add)

      }else{
        SpacerBindingModel_().apply{
          id(spacer1Id)
          heightDp(16)
        }.also(::add)
        if(state.matchingStops.isNotEmpty()){
          CardHeaderBindingModel_().apply{
            id(matchingStopsTitleId)
            title(activity.getString(
              com.eltavo.route_optimiser.R.string.results_added_to_route_title
            ))
          }.also(::add)
          // Stops already on the route are listed first, and they show their stop number when the
          // route is active. lastIndex leaves the divider off the final row, and a spacer then
          // separates them from the search results.
          state.matchingStops.forEachIndexed { index, stop ->
            modelFromStop(
              id = stop.location.id,
              route = state.route,
              stops = state.stops,
              stop = stop,
              icon = R.drawable.pin,
              accessoryIcon = R.drawable.chevron_right,
              canShowNumber = true,
              showDivider = index != state.matchingStops.lastIndex,
              onBind = null,
              onIconClick = { stop, _ ->
                listeners.editStop(stop)
              }
            )
          }
          SpacerBindingModel_().apply{
            id(spacer2Id)
            heightDp(16)
          }.also(::add)
        }


        // The divider is left off the last result: with three results, indices 0 and 1 get one and
        // index 2 does not. No recentSearch is passed here, so tapping these rows tracks no
        // selection event.
        state.searchResults.forEachIndexed { index, result ->
          modelFromSearchResult(
            result = result,
            showDivider = index < state.searchResults.size - 1,
          )
        }


        // This card is shown whenever the results list is empty, even if matching stops were
        // listed above it.
        if(state.searchResults.isEmpty()){
          CardCentered2LineBindingModel_().apply{
            id(noSearchResultsId)
            title(activity.resources.getString(R.string.search_no_results_title))
            subtitle(activity.resources.getString(R.string.search_no_results_subtitle))
          }.also(::add)
        }
      }
    }
  }

  /**
   * Returns true when at least one hint targets the given position.
   */
  private fun hintExistsAt(
    hints: List<Hint>,
    position: HintPosition
  ): Boolean {
    return hints.firstOrNull { it.position == position } != null
  }

  /**
   * Adds one result row with the result stored as its payload. Tapping the row calls pickResult.
   * Tapping the icon calls addStopAt. The selection event is only tracked when a recentSearch is
   * supplied.
   */
  private fun modelFromSearchResult(
    result: SearchResult,
    showDivider: Boolean,
    @DrawableRes icon: Int = com.eltavo.route_optimiser.R.drawable.pin_outline_add,
    @DrawableRes accessoryIcon: Int = com.eltavo.route_optimiser.R.drawable.ic_arrow_top_left,
    recentSearch: RecentSearch? = null,

  ) {
    CardIcon2LineDividerBindingModel_().apply {
      id(result.id)
      title(result.title)
      subtitle(result.subtitle)
      icon(icon)
      accessoryIcon(accessoryIcon)
      showDivider(showDivider)
      payload(result)
      iconTint(themeColor(activity, com.appsflyer.R.attr.colorControlNormal))
      onClickListener { model, _, _, _ ->
        if(recentSearch != null) {
          eventTracking.track(DriverEvents.AddressSelectedEvent(recentSearch.isFromCurrentLocation))
        }
        listeners.pickResult(model.payload() as SearchResult)
      }
      iconClickListener { model, _, _, _ ->
        listeners.addStopAt(model.payload() as SearchResult)
      }
    }.also(::add)
  }

  /**
   * Builds one stop row. Notes and chips are only derived when a route is given; with no route the
   * chips are set to an empty list and the notes keep the model defaults. The stop number only
   * shows when canShowNumber is true and the route state is active. The icon is tinted with the
   * error colour when the stop is late.
   */
  private fun modelFromStop(
    id: String,
    route: Route?,
    stops: Stops,
    stop: Stop,
    @DrawableRes icon: Int,
    @DrawableRes accessoryIcon: Int = com.eltavo.route_optimiser.R.drawable.chevron_right,
    canShowNumber: Boolean = false,
    showDivider: Boolean,
    onBind: ((View) -> Unit)? = null,
    onIconClick: (stop: Stop, view: View) -> Unit,
  ){
    MatchedStopSearchBindingModel_().apply {
      id(id)
      title(stop.address.title)
      subtitle(stop.address.subtitle)
      if (route != null) {
        val notes = textCreators.notesFor(stop)
        notes(notes)
        showNotes(notes.isNotBlank())
        chipDescriptions(textCreators.chipDescriptionsFor(route, stop))
      } else {
        chipDescriptions(emptyList())
      }
      icon(icon)
      accessoryIcon(accessoryIcon)
      showDivider(showDivider)
      payload(stop)
      showStopNumber(canShowNumber && route?.state?.isActive == true)
      // The number text is set even when it is hidden. If stopNumber returns null for this stop,
      // the text is null.
      stopNumber(stops.stopNumber(stop)?.toString())
      val color = if (stop.isLate()) com.appsflyer.R.attr.colorError else io.intercom.android.R.attr.colorSecondary
      iconTint(themeColor(activity, color))
      // A tap on the row is forwarded as a click on the card container, so both go through the
      // card's own click handling.
      onClickListener { _, holder, _, _ ->
        (holder.dataBinding as RowMatchedStopSearchBinding).cardContainer.performClick()
      }
      iconClickListener { model, _, view, _ ->
        onIconClick.invoke(model.payload() as Stop, view)
      }
      // The optional callback receives the row's root view. The start row uses this to run the
      // nudge.
      this.onBind { _, holder, _ ->
        onBind?.invoke(holder.dataBinding.root)
      }
    }.also(::add)
  }

  /**
   * Adds a row for the first hint at the given position and does nothing when there is none. Hint
   * rows all share hintId.
   */
  private fun showHint(
    hints: List<Hint>,
    position: HintPosition
  ) {
    val hint = hints.firstOrNull { it.position == position } ?: return
    val text = activity.resources.getString(
      hint.textRes
    )
    HintBindingModel_().apply {
      id(hintId)
      text(text)
      corner(hint.corner)
    }.also(::add)
  }

  fun addListener(listener: SearchListener) {
    listeners.add(listener)
  }

  /**
   * This only sets the flag. The delayed click happens when the start row is next bound, and that
   * row exists only in overview mode once a start stop is set.
   */
  fun nudgeStartTime() {
    pendingNudge = true
  }

  /**
   * The RecyclerView is stored so the scroll interceptor can reach its layout manager.
   */
  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    this.recyclerView = recyclerView
  }


  /**
   * Idle mode and a hidden overview both produce an empty list. The start and end pickers differ
   * only in their header id, text and showStart flag, and both then list the recent searches.
   */
  override fun buildModels(data: SearchViewState) {
    when(data.pickerMode) {
      is OverviewMode -> {
        if (!data.isOverviewHidden) {
          buildOverview(data)
        }
      }
      is ResultsMode -> {
        buildSearchResults(data)
      }
      is IdleMode -> {}

      is StartPickerMode -> {
        SearchResultsStartEndHeaderBindingModel_().apply {
          id(startHeaderId)
          title(activity.resources.getString(
            com.eltavo.route_optimiser.R.string.search_choose_start_location_title
          ))
          subtitle(activity.resources.getString(
            com.eltavo.route_optimiser.R.string.search_choose_start_location_title_subtitle
          ))
          showStart(true)
        }.also(::add)
        buildRecentSuggestions(data.recentSearches)
      }
      is EndPickerMode -> {
        SearchResultsStartEndHeaderBindingModel_().apply {
          id(endHeaderId)
          title(activity.resources.getString(
            com.eltavo.route_optimiser.R.string.search_choose_end_location_title
          ))
          subtitle(activity.resources.getString(
            com.eltavo.route_optimiser.R.string.search_choose_end_location_subtitle
          ))
          showStart(false)
        }.also(::add)
        buildRecentSuggestions(data.recentSearches)
      }
    }

  }
}
