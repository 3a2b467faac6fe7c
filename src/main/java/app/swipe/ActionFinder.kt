/*
 * Holds the swipe actions for a row's left side and its right side.
 */
package app.swipe

data class ActionFinder(val left: List<SwipeAction>, val right: List<SwipeAction>)
