/*
 * Pairs one swipe action with whether it sits on the row's right side.
 */
package app.swipe

data class SwipeActionMeta(val value: SwipeAction, val isOnRightSide: Boolean)
