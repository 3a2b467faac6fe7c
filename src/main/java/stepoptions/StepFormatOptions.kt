/*
 * Bundles the options that list formatting reads alongside the route. The defaults mean no
 * selection, no live times, and nothing highlighted, focused or selectable.
 */
package stepoptions

import app.text.TextResource
import com.veltavik.core.entity.RouteStepId
import org.threeten.bp.Instant

/**
 * What the list shows besides the route itself: the multi-selection, live arrival times, the
 * highlighted and focused steps and the address the driver is navigating to.
 */
data class StepFormatOptions(
    val selection: StepSelection = StepSelection(),
    val etas: StepEtas = StepEtas(),
    val highlightedStepId: RouteStepId? = null,
    val focusedStepId: RouteStepId? = null,
    val focusedLabel: TextResource? = null,
    val navigationAddress: String? = null,
    val selectableIds: Set<RouteStepId> = emptySet(),
) {
    /**
     * A plain membership test: with the default empty set, no step is selectable.
     */
    fun isSelectable(id: RouteStepId): Boolean = id in selectableIds
}

/** The steps picked while multi-selection is on. */
data class StepSelection(val active: Boolean = false, val selectedIds: Set<RouteStepId> = emptySet()) {
    /**
     * Reports only the active flag; selectedIds is not cleared or checked when active is false.
     */
    fun isActive(): Boolean = active
}

/** Live arrival times by step; a step without one falls back to its optimised arrival. */
data class StepEtas(private val arrivals: Map<RouteStepId, Instant> = emptyMap()) {
    /**
     * Null for any id missing from the map, which is every id with the default empty map.
     */
    fun etaFor(id: RouteStepId): Instant? = arrivals[id]
}
