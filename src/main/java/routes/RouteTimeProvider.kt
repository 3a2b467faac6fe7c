/*
 * Wraps DateRanges and defines the route grouping types: each Group pairs one GroupTime with the
 * routes that share it.
 */
package routes

import app.model.Route
import org.threeten.bp.YearMonth
import app.config.DateRanges

class RouteTimeProvider(val dates: DateRanges) {

  /**
   * A group of [routes] that share the same [time].
   */
  data class Group(
    val time: GroupTime,
    val routes: List<Route>
  )

  /**
   * Historic is the only GroupTime case that carries data, a YearMonth; the other four cases are
   * singletons.
   */
  sealed class GroupTime {
    object Unspecified : GroupTime()
    data class Historic(val month: YearMonth) : GroupTime()
    object Current   : GroupTime()
    object Upcoming  : GroupTime()
    object Departed  : GroupTime()
  }
}
