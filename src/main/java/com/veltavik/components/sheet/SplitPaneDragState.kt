/*
 * Holds a split pane's draggable-handle state, plus a small lookup from one position type to
 * another.
 */
package com.veltavik.components.sheet

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.gestures.AnchoredDraggableState

/** The resting places of a vertical split pane's handle, from top to bottom. */
enum class SplitPanePosition { TopCollapsed, SplitEven, BottomCollapsed }

/**
 * A split pane's state: [transition] follows whether the bottom pane has content, and
 * [draggableState] holds the handle's position between the [SplitPanePosition] anchors.
 */
class SplitPaneDragState(
  val transition: Transition<Boolean>,
  val draggableState: AnchoredDraggableState<SplitPanePosition>,
) : SheetDragState {
  /**
   * Another name for draggableState; both return the same object.
   */
  val anchoredState: AnchoredDraggableState<SplitPanePosition> get() = draggableState

  /** Fraction of the way from the current anchor to the target anchor. */
  val progress: Float get() = draggableState.progress
}

/** Maps each split-pane position to the sheet position that goes with it. */
class PositionMapping<A, B>(vararg pairs: Pair<A, B>) {
  /**
   * Built with toMap, so if a position appears twice, the last pair wins.
   */
  private val forward: Map<A, B> = pairs.toMap()

  /**
   * Returns null for a position that was given no pair.
   */
  operator fun get(position: A): B? = forward[position]
}
