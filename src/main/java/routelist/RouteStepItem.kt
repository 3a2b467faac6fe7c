/*
 * A minimal row contract; StopItem implements it with a RouteStepListKey.
 */
package routelist

/** One row of the route's step list; rows are keyed by [key], which is unique within the list. */
interface RouteStepItem {
    val key: Any
}
