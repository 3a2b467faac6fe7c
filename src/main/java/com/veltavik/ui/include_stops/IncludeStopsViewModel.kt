package com.veltavik.ui.include_stops

import androidx.lifecycle.SavedStateHandle
import analytics.EventDispatcher
import app.analytics.events.IncludeSkippedStopsClickedEvent
import com.veltavik.components.formatters.UiFormatters
import com.veltavik.core.entity.SkippedReason
import com.veltavik.core.entity.StopId
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.domain.interactors.IncludeSkippedStopsDueToTimeWindow
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.getOrNull
import com.veltavik.kit.ui.extensions.launchInViewModel
import ui.viewmodel.BaseViewModel

/** What the include-stops sheet asks its host to do. */
sealed class IncludeStopsEffect {
  object Close : IncludeStopsEffect()
  data class EditStop(val stopId: StopId) : IncludeStopsEffect()
  object EditEndTime : IncludeStopsEffect()
}

/**
 * The include-stops sheet: lists the active route's stops skipped because their time windows can't
 * be met, and includes them again through [IncludeSkippedStopsDueToTimeWindow].
 */
class IncludeStopsViewModel(
  handle: SavedStateHandle,
  private val getActiveRouteSnapshot: GetActiveRouteSnapshot,
  private val includeSkippedStops: IncludeSkippedStopsDueToTimeWindow,
  private val eventDispatcher: EventDispatcher,
  private val formatters: UiFormatters,
) : BaseViewModel<IncludeStopsState, IncludeStopsEffect>({ IncludeStopsState() }) {

  init {
    launchInViewModel {
      val snapshot = getActiveRouteSnapshot.get(Freshness.LOCAL).getOrNull() ?: return@launchInViewModel
      val stops = snapshot.stopsOrDefault().waypoints
        .filter { it.skippedReason == SkippedReason.IMPOSSIBLE_TIME_WINDOW }
        .map { IncludeStop(it.id, it.recipient.name ?: it.address.line1(), formatters.formatAddress(it.address)) }
      setState { copy(stops = stops, tipEndTime = snapshot.route.endTime?.let(formatters::formatTime)) }
    }
  }

  fun onClickInclude() {
    eventDispatcher.dispatch(IncludeSkippedStopsClickedEvent)
    launchInViewModel {
      includeSkippedStops.includeSkippedStops()
      sendEvent(IncludeStopsEffect.Close)
    }
  }

  fun onClickDismiss() = sendEvent(IncludeStopsEffect.Close)

  fun onClickStop(stopId: StopId) = sendEvent(IncludeStopsEffect.EditStop(stopId))

  fun onClickEndTime() = sendEvent(IncludeStopsEffect.EditEndTime)
}
