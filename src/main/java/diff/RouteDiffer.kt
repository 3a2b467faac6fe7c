/*
 * Compares two snapshots of the active route and reports three flags: a different route, an
 * optimisation change and a change to whether the route is started.
 */
package diff

import app.model.Route

/**
 * What changed between two states of the active route, as the snapshot and map callers read it.
 */
object RouteDiffer {

  data class Diff(
    /** A different route (or the first one) is now shown. */
    val routeChanged: Boolean,
    /** The optimisation state or time changed; a different route counts as changed. */
    val optimizationChanged: Boolean,
    /** The route was started or un-started. */
    val startedChanged: Boolean,
  )

  fun diff(before: Route?, after: Route): Diff {
    /**
     * A null before counts as a route change, which makes the other two flags true. Because `||`
     * short-circuits, the `!!` below is reached only when before is not null.
     */
    val routeChanged = before == null || before.id != after.id
    return Diff(
      routeChanged = routeChanged,
      optimizationChanged = routeChanged ||
        before!!.state.optimization != after.state.optimization ||
        before.state.optimizedAt != after.state.optimizedAt,
      startedChanged = routeChanged || before!!.state.started != after.state.started,
    )
  }
}
