/*
 * Keeps the copy-stops screen's state in the one mutable [state] field and gives one entry point
 * per change. Each entry point builds an update object from this holder and its inputs and invokes
 * it at once, so callers read [state] afterwards to see the result. setSourceStops splits a
 * route's waypoints into failed, skipped and done lists by attempt outcome before handing them to
 * UpdateSections. buildSection turns one such list into unchecked rows, and RouteTitleFormatter
 * supplies the titles the route pickers show.
 */
package com.veltavik.ui.copy

import app.model.Stop
import app.route.RouteSnapshot
import app.text.TextResource
import app.text.label
import com.veltavik.components.formatters.UiFormatters
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.StopId
import copystops.CopyStopsRouteItem
import org.threeten.bp.ZoneId

/**
 * Holds the copy-stops screen's state; each change goes through one of the update functions
 * beside it (UpdateSource, UpdateSections, UpdateStopCheck, ...), which replace [state].
 */
class CopyStopsStateHolder(val routeTitleFormatter: RouteTitleFormatter) {
  /**
   * The update objects replace this value; nothing outside them changes it, so a screen sees a
   * change only once a caller copies it out.
   */
  var state: CopyStopsState = CopyStopsState()

  /**
   * The section's rows, none checked, each searchable by its address, recipient, label and notes;
   * [resolver] is the source route the stops belong to.
   */
  fun buildSection(
    section: CopyStopsSection,
    stops: List<Stop>,
    expanded: Boolean,
    resolver: RouteSnapshot,
  ): CopyStopsSectionState {
    // Every row starts unchecked and matching the query. searchTexts drops null and blank fields,
    // so a stop with empty notes, for example, is searched by its four other fields only.
    val rows = stops.map { stop ->
      CopyStopsStop(
        stopId = stop.id,
        stop = stop,
        title = stop.address.line1(),
        subtitle = stop.address.line2(),
        checked = false,
        matchesQuery = true,
        searchTexts = listOfNotNull(
          stop.address.line1(), stop.address.line2(), stop.recipient.name, stop.packageLabel, stop.notes,
        ).filter { it.isNotBlank() },
      )
    }
    // The toggle state is derived from the rows just built, so it describes a section with nothing
    // checked, which agrees with hasCheckedStops being false.
    return CopyStopsSectionState(
      section = section,
      stops = rows,
      expanded = expanded,
      hasCheckedStops = false,
      toggleState = SectionToggleState.forStops(rows),
    )
  }

  fun setSource(route: Route, routes: List<CopyStopsRouteItem>) = UpdateSource(this, route, routes).invoke()

  fun setSourceOptions(routes: List<CopyStopsRouteItem>) = UpdateSourceOptions(this, routes).invoke()

  /** The source route's stops: failed, skipped (not attempted) and done. */
  fun setSourceStops(source: RouteSnapshot) {
    val stops = source.stopsOrDefault().waypoints
    // The three lists come in the order failed, skipped, done. A waypoint whose attempt is none of
    // FAILED, PENDING or SUCCEEDED lands in no section, so it can never be checked or copied.
    UpdateSections(
      builder = this,
      failedStops = stops.filter { it.delivery.attempt == Attempt.FAILED },
      resolver = source,
      skippedStops = stops.filter { it.delivery.attempt == Attempt.PENDING },
      doneStops = stops.filter { it.delivery.attempt == Attempt.SUCCEEDED },
    ).invoke()
  }

  fun search(query: String?) = UpdateSearch(this, query).invoke()

  fun checkSection(section: CopyStopsSection, checked: Boolean) = UpdateSectionCheck(this, section, checked).invoke()

  fun checkStop(stopId: StopId, checked: Boolean) = UpdateStopCheck(this, stopId, checked).invoke()

  fun initializeDestination(option: DestinationOption?) = InitializeDestination(option, this).invoke()

  fun setDestination(route: Route?, routes: List<CopyStopsRouteItem>) = UpdateDestination(this, route, routes).invoke()

  fun setCreateDestinationRouteEnabled(enabled: Boolean) = UpdateCreateDestinationRouteEnabled(this, enabled).invoke()

  fun destinationRouteCreated() = DestinationRouteCreated(this).invoke()

  fun showNoDestinationSelected(show: Boolean) = UpdateShowNoDestinationSelected(this, show).invoke()

  /** The stops checked in any section, in section order: what a copy takes. */
  fun checkedStops(): List<Stop> = state.sections.flatMap { section -> section.stops.filter { it.checked }.map { it.stop } }
}

/** A route's title as the copy-stops pickers show it: its name, or its date when it has none. */
class RouteTitleFormatter(private val formatters: UiFormatters) {
  /**
   * A blank title falls back to the route's sort time, formatted as a date in the device's time
   * zone. Either text is wrapped as a TextResource by label.
   */
  fun routeTitle(route: Route): TextResource =
    route.title.ifBlank { formatters.formatDate(route.sortTime.atZone(ZoneId.systemDefault())) }.label
}
