/*
 * Immutable state of the copy-stops screen, assembled by the view model and drawn by
 * CopyStopsScreen. Sections hold the source route's stops with flags for checked and search
 * matches. Each section's toggle state can be derived from its stops with
 * SectionToggleState.forStops.
 */
package com.veltavik.ui.copy

import app.model.Stop
import app.text.TextResource
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import copystops.CopyStopsRouteItem
import copystops.CopyStopsSourceState

/** What the copy-stops screen shows: where stops come from, where they go, and which are picked. */
data class CopyStopsState(
  val source: CopyStopsSourceState = CopyStopsSourceState(),
  val routeOptions: CopyStopsRouteOptions = CopyStopsRouteOptions(),
  val sections: List<CopyStopsSectionState> = emptyList(),
  val searchQuery: String? = null,
  /** Copy was asked for while the destination is a route not picked yet. */
  val showNoDestinationSelected: Boolean = false,
)

/**
 * The destination: a route ([routeId], null while none is picked) or a new route, which can be
 * created once ([createRouteEnabled]).
 */
data class CopyStopsRouteOptions(
  val hasDestination: Boolean = false,
  val routeId: RouteId? = null,
  val title: TextResource = TextResource.EmptyText,
  val truncated: Boolean = false,
  val routes: List<CopyStopsRouteItem> = emptyList(),
  val createRouteEnabled: Boolean = true,
)

/** The source route's stops are listed in these groups, in this order. */
enum class CopyStopsSection { Failed, Skipped, Done }

/**
 * expanded decides whether the screen lists the stops at all, while the header count uses stops
 * either way.
 */
data class CopyStopsSectionState(
  val section: CopyStopsSection,
  val stops: List<CopyStopsStop>,
  val expanded: Boolean,
  val hasCheckedStops: Boolean,
  val toggleState: SectionToggleState,
)

/** A stop of the source route, [checked] when it is to be copied. */
data class CopyStopsStop(
  val stopId: StopId,
  val stop: Stop,
  val title: String,
  val subtitle: String,
  val checked: Boolean,
  val matchesQuery: Boolean,
  val searchTexts: List<String>,
)

/** A section's check box: all its stops checked, none, or some. */
enum class SectionToggleState {
  On, Off, Indeterminate;

  companion object {
    /**
     * Two stops with one checked give Indeterminate, both checked give On, and none checked gives
     * Off.
     */
    fun forStops(stops: List<CopyStopsStop>): SectionToggleState = when {
      // isNotEmpty is needed because all is true on an empty list: without it a section with no
      // stops would be On, and with it an empty section is Off.
      stops.isNotEmpty() && stops.all { it.checked } -> On
      stops.any { it.checked } -> Indeterminate
      else -> Off
    }
  }
}

/** The destination picked in the screen's destination choice. */
sealed class DestinationOption {
  /** An existing route; [routeId] is null until one is picked from the list. */
  data class RouteDestinationOption(val routeId: RouteId?) : DestinationOption()
}
