/*
 * Argument-free click callbacks for the completed-route state of the list.
 */
package routesheet

/** The completed route's ways on: copying its stops into another route, or creating a new route. */
interface EmptyRouteActions {
    fun onRouteCompletedCopyStopsClick()
    fun onRouteCompletedCreateNewRouteClick()
}
