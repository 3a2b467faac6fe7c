/*
 * Declares the driving screen's state and messages. NavigateUiState is the snapshot the sheets
 * collect, built from StopListItem rows, a PrimaryAction, a warning and a pending scroll.
 * NavigateEffect carries one-off requests for the fragment, and the two listener interfaces name
 * the row and route actions. The sealed classes let a when over a badge, a main action or an
 * effect be checked for every case.
 */
package com.veltavik.ui.home.navigate

import android.content.Intent
import androidx.annotation.DrawableRes
import app.model.Route
import app.editroute.StopSwipeActions
import app.model.Stop
import app.stop.detail.ChipDescription
import app.stop.detail.StopProperties
import app.text.TextResource
import app.theme.AttrColorResolver
import com.veltavik.analytics.tracking.types.TrackedViaType
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.OptimizeType
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.Stops
import com.veltavik.ui.delivery.DeliveryArgs
import com.eltavo.route_optimiser.R

/** What the driving screen's sheet shows for the current route snapshot. */
data class NavigateUiState(
  val stops: Stops = Stops(RouteId.EMPTY),
  val route: Route? = null,
  val items: List<StopListItem> = emptyList(),
  val hasStops: Boolean = false,
  val canMarkStops: Boolean = false,
  val hasFullAccess: Boolean = true,
  val isOptimized: Boolean = false,
  val primaryAction: PrimaryAction? = null,
  val warning: RouteWarning? = null,
  val menuItems: List<RouteMenuItem> = emptyList(),
  val scrollRequest: RouteUpdateScroll? = null,
)

/**
 * One row of the driving screen's stop list: the start, a stop or the end. The driving screen's
 * counterpart of the planning list's row model (app.editroute.StopUiModel), keyed by this screen's
 * [StopListKey].
 */
data class StopListItem(
  val key: StopListKey,
  val lineOne: TextResource,
  val lineTwo: TextResource,
  val isCompleted: Boolean,
  val iconTint: AttrColorResolver?,
  val icon: StopIcon,
  val timeLabel: String?,
  val attempt: Attempt = Attempt.PENDING,
  val skippedMessage: TextResource? = null,
  val properties: StopProperties = StopProperties(),
  val maxProperties: Int = Int.MAX_VALUE,
  val chips: List<ChipDescription> = emptyList(),
  val swipeActions: StopSwipeActions = StopSwipeActions(),
  val timeLabelTint: AttrColorResolver? = null,
  /** The colour of the line joining the row to the one below it, none when nothing follows. */
  val lineBelowTint: AttrColorResolver? = null,
  val showDot: Boolean = false,
  val isSkippedDueToImpossibleNavigation: Boolean = false,
  val isSkipped: Boolean = false,
  val isPlaceholder: Boolean = false,
  val isNextStop: Boolean = false,
) {
  /**
   * NEXT_TINT is the very same object as HighlightTint, so changing one changes both; DEFAULT_TINT
   * resolves the muted attribute instead.
   */
  companion object {
    /** The time of a planned start, and of the next stop. */
    val HighlightTint = AttrColorResolver(R.attr.fgBrandNeutral)
    val NEXT_TINT = HighlightTint
    val DEFAULT_TINT = AttrColorResolver(R.attr.fgBrandMuted)
  }
}

/** The badge of a stop row. */
sealed class StopIcon {
  data class Drawable(@DrawableRes val res: Int) : StopIcon()
  /**
   * Holds ready-made text for a numbered badge.
   */
  data class Number(val text: String) : StopIcon()
  /**
   * An object, so every row without a badge shares one instance and equality is identity.
   */
  object None : StopIcon()
}

/** The sheet's main button for the route's state. */
sealed class PrimaryAction {
  /**
   * Only Optimize carries text, as a TextResource resolved when drawn; Start and Finish are
   * objects with no data.
   */
  data class Optimize(val title: TextResource) : PrimaryAction()
  object Start : PrimaryAction()
  object Finish : PrimaryAction()
}

/** A warning over the stop list, such as stops that can't be reached in their time window. */
data class RouteWarning(val text: TextResource)

/** The entries of the route's menu. */
enum class RouteMenuItem { ClearStops, EditRoute, ShareRoute, UndoOptimization, RouteSettings, Help, Reoptimize }

/** A pending scroll of the stop list; see [NavigateViewModel.scrollTo]. */
data class RouteUpdateScroll(
  val key: StopListKey,
  val priority: ScrollToStopPositionPriority,
  val animated: Boolean,
)

/** The stop-details pager's pages. */
data class StopListState(val pages: List<NavigationPage.StopDetails> = emptyList())

/** One-off effects of the driving screen's view model, handled by its fragment. */
sealed class NavigateEffect {
  /**
   * The objects here are requests with nothing to pass; the data classes below carry what the
   * fragment needs to act.
   */
  object ChooseNavigationApp : NavigateEffect()
  object ShowNavigationOnboarding : NavigateEffect()
  object ShowOverlayPrompt : NavigateEffect()
  object EditStartEnd : NavigateEffect()
  object ShowRouteMenu : NavigateEffect()
  data class EditStop(val stopId: StopId) : NavigateEffect()
  /**
   * Carries the whole Stop, not only its id.
   */
  data class UndoDelivery(val stop: Stop) : NavigateEffect()
  data class StartDelivery(val args: DeliveryArgs) : NavigateEffect()
  /**
   * Carries a prebuilt Intent rather than route data.
   */
  data class Share(val intent: Intent) : NavigateEffect()

  /** The optimisation choices; a choice in [options] is confirmed before it runs. */
  data class ShowOptimizeOptions(
    val type: OptimizeType,
    val types: List<OptimizeType>,
    val options: List<OptimizeType>,
  ) : NavigateEffect()
}

/** The stop list's row actions. */
interface StopListActionsListener {
  /**
   * Every row action takes a StopListKey, so rows that are not stops, such as StopListKey.Start,
   * use the same callbacks.
   */
  fun onStopClick(stopListKey: StopListKey)
  fun onEditStopClick(stopListKey: StopListKey)
  fun onDeleteStopClick(stopListKey: StopListKey)
  fun onStopNavigateClick(stopListKey: StopListKey)
  fun onUndoClick(stopListKey: StopListKey)
  /**
   * Delivered and failed also take the TrackedViaType reported with the action; the details sheet
   * passes IN_APP.
   */
  fun onDeliveredClick(stopListKey: StopListKey, type: TrackedViaType)
  fun onFailedClick(stopListKey: StopListKey, type: TrackedViaType)
}

/** The sheet's route actions. */
interface RouteActionsListener {
  /**
   * These take no arguments; each acts on the route as a whole.
   */
  fun onOptimizeClick()
  fun onRouteMenuClick()
  fun onShareProgressClick()
  fun onStartRouteClick()
  fun onFinishRouteClick()
}
