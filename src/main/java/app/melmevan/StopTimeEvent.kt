/*
 * Sealed set of events: a time-window request, a place lookup carrying its session, and two
 * argument-free singletons.
 */
package app.melmevan

import androidx.annotation.StringRes
import com.veltavik.api.search.PlaceLookupSession
import com.veltavik.core.entity.StopType
import com.eltavo.route_optimiser.R

sealed class StopTimeEvent {

    class SetTimeWindow(val stopType: StopType) : StopTimeEvent() {
        /**
         * START picks the earliest-time title; every other StopType picks the latest-time title.
         */
        @StringRes val titleRes: Int = if (stopType == StopType.START)
            R.string.edit_stop_set_earliest_time_title else R.string.edit_stop_set_latest_time_title
    }

  class OpenPlaceLookup(
      type: StopType,
      val session: PlaceLookupSession
  ) : StopTimeEvent()
    object Dismiss : StopTimeEvent()

    object Reset : StopTimeEvent()
}
