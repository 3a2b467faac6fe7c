/*
 * Defines the planning screen's state and its parts. These are the immutable snapshot for the stop
 * list and sheet, the row model with its icon and tints, and the menu, summary, warning and
 * scroll-request types. They also include the analytics events the screen sends and the listener
 * interfaces through which rows and sheet actions report clicks. Derived values, such as the
 * completed-route card, are computed from the snapshot each time they are read, so they always
 * match it.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.stoplist

import analytics.DataEvent
import androidx.annotation.DrawableRes
import app.editroute.ToolbarAction
import app.model.Route
import app.text.TextResource
import app.theme.AttrColorResolver
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.Stops
import com.veltavik.ui.home.editroute.EditRoutePage
import com.veltavik.ui.home.editroute.StopActionTrigger
import com.veltavik.ui.home.editroute.StopListKey
import com.veltavik.ui.home.navigate.PageChangeReason
import com.veltavik.ui.home.navigate.ScrollToStopPositionPriority
import com.eltavo.route_optimiser.R

/** What the planning screen's stop list and sheet show for the current route snapshot. */
data class EditRouteState(
    val stops: Stops = Stops(RouteId.EMPTY),
    val route: Route? = null,
    val items: List<StopListItem> = emptyList(),
    val hasStops: Boolean = false,
    val canFinishEarly: Boolean = false,
    val isActive: Boolean = false,
    /** The sheet's route actions for the route's state (the footer's card). */
    val primaryAction: ToolbarAction? = null,
    val warning: RouteWarning? = null,
    val menuOptions: List<MenuOption> = emptyList(),
    val summary: RouteSummary = RouteSummary(emptyList()),
    val scrollRequest: ScrollRequest? = null,
    /** The step list's rows (the stop list's, formatted as steps), and the empty route's actions while it has no stops. */
    val stepItems: List<routelist.RouteStepItem> = emptyList(),
    val emptyRoute: routesheet.RouteStepListState? = null,
) {
    /** The step list's quick-return button is offered while the route is being driven. */
    val displayJumpToStop: Boolean get() = isActive

    /** The step list's completed-route card, while the route is completed. */
    val showCompletedRoute: routesheet.RouteCompletedInfo?
        get() = if (route?.state?.isCompleted == true) routesheet.RouteCompletedInfo(stops.doneCount) else null
}

/** One row of the stop list: the start, a stop or the end. */
data class StopListItem(
    val key: StopListKey,
    val lineOne: TextResource,
    val lineTwo: TextResource,
    val done: Boolean,
    val iconTint: AttrColorResolver?,
    val icon: StopIcon,
    val time: String?,
    val timeTint: AttrColorResolver?,
    val faded: Boolean,
    /** Drawn joined to the row after it. */
    val joinedToNext: Boolean = false,
    val context: ItemContext? = null,
) {
    /**
     * Shared tints for the time text. Both are read from theme attributes, so they follow the
     * current theme.
     */
    companion object {
        /** The time's colour on a route being driven. */
        val ActiveTint = AttrColorResolver(R.attr.fgBrandNeutral)

        /** A time that misses its window. */
        val LateTint = AttrColorResolver(R.attr.fgCriticalNeutral)
    }
}

/** The badge of a stop row. */
sealed class StopIcon {
    /**
     * A row badge is either a drawable resource or short text.
     */
    data class Drawable(@DrawableRes val res: Int) : StopIcon()
    data class Number(val text: String) : StopIcon()
}

/** The entries of the route's menu. */
enum class MenuOption { Share, Rename, Duplicate, ShareProgress, Clear, Delete, UndoOptimization }

/** Built once per list rebuild; a new delete confirmation id resets any pending confirmation. */
data class ItemContext(val confirmDeleteUuid: String?)

data class SummaryChip(val text: String, val color: AttrColorResolver?)

data class RouteSummary(val chips: List<SummaryChip>)

data class RouteWarning(val text: TextResource)

/** A pending scroll of the stop list; a request of lower priority does not replace a pending one. */
sealed class ScrollRequest(val priority: ScrollToStopPositionPriority) {
    /**
     * A scroll to the top always carries high priority.
     */
    class ToTop : ScrollRequest(ScrollToStopPositionPriority.High)
    /**
     * A stop scroll names its row by the stop-list key, which the step list maps to a step key
     * before looking up the index.
     */
    class ToStop(val key: StopListKey, val animated: Boolean, priority: ScrollToStopPositionPriority) :
        ScrollRequest(priority)
}

/** The stop-details pager's pages. */
data class StopPagerState(val pages: List<EditRoutePage.StopDetails> = emptyList())

/**
 * Sends the reason as the enum constant's name.
 */
class StopDetailsOpened(reason: PageChangeReason) :
    DataEvent(name = "Stop details opened", properties = mapOf("reason" to reason.name))

object InternalNavigationClosed : DataEvent(name = "Internal navigation closed")

/** The stop list's row actions. */
interface StopListListener {
    fun onStopClick(key: StopListKey)
    /**
     * Every row callback carries the row's key. Marking done, swiping and undoing also pass what
     * triggered the action.
     */
    fun onMarkDoneClick(key: StopListKey, trigger: StopActionTrigger)
    fun onMarkDoneSwipe(key: StopListKey, trigger: StopActionTrigger)
    fun onUndoClick(key: StopListKey, trigger: StopActionTrigger)
    fun onDeleteStopClick(key: StopListKey)
    fun onNavigateClick(key: StopListKey)
    fun onEditStopClick(key: StopListKey)
    /**
     * The only row callback that takes no key.
     */
    fun onBannerDismiss()
}

/** The sheet's route actions. */
interface EditRouteListener {
    /**
     * The route-level sheet actions take no arguments.
     */
    fun onMenuClick()
    fun onShareProgressClick()
    fun onOptimizeClick()
    fun onStartRouteClick()
    fun onFinishRouteClick()
}

/**
 * Sends the number of late stops and whether the route has a finish-by time as its two properties.
 */
class LateStopsWarningShown(lateStops: Int, hasFinishBy: Boolean) :
    DataEvent(name = "Late stops warning shown", properties = mapOf("late_stops" to lateStops, "has_finish_by" to hasFinishBy))

/** Whether the driver may share or edit a route, or a dispatcher keeps it. */
sealed class EditAccess {
    object Allowed : EditAccess()
    /**
     * ByDispatcher is the only denial, so a when over EditAccess is exhaustive with just Allowed
     * and ByDispatcher.
     */
    sealed class Denied : EditAccess() {
        object ByDispatcher : Denied()
    }
}
