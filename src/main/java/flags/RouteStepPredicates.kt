package flags

/** What the driver has done before that changes the list: how often they navigated, and whether they hid the navigation address. */
data class RouteStepPredicates(
    val navigationUseCount: Int = 0,
    val navigationAddressHidden: Boolean = false,
)
