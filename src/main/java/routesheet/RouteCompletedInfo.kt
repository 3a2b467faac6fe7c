package routesheet

/** What the step list says of a completed route: how many of its stops were done. */
data class RouteCompletedInfo(val doneCount: Int)
