package com.veltavik.ui.home.editroute.toasts

import app.text.TextResource
import com.veltavik.core.entity.RouteStepId
import com.veltavik.core.entity.StopId

/**
 * A message in the bottom toast slot of the edit route screen. BottomToastController keeps one of
 * each kind (blocking, pinned, standard, dismissible) and shows the highest kind that is set.
 */
sealed interface ToastMessage {

  /** A stop was added; the toast offers to view it. */
  data object AddedStop : StandardToast

  /** A stop was added from the map; viewing opens stopId. */
  data class StopAdded(val message: String, val stopId: StopId) : StandardToast

  /** A plain message. */
  data class Message(val message: TextResource) : StandardToast

  /** A stop group was drawn; the toast offers to undo it. */
  data class UndoStopGroup(val message: String) : StandardToast

  /** The route changed and waits for an optimisation; nothing else is shown until it is done. */
  data object OptimizationPending : BlockingToast

  /** The map was moved away from the next step; stays until the user returns to stepId. */
  data class ReturnToNextStep(
    val message: String,
    val stepId: RouteStepId,
    val vehicleId: String?,
  ) : PinnedToast

  /** Shown for a short time after a stop was dismissed. */
  data object Dismissed : DismissibleToast
}

/** Replaces any and all other toasts. */
sealed interface BlockingToast : ToastMessage

/** Overrides the standard and dismissible toasts until reset. */
sealed interface PinnedToast : ToastMessage

/** A standard toast, shown when no blocking or pinned toast is set. */
sealed interface StandardToast : ToastMessage

/** Shown when nothing else is, and cleared after a delay. */
sealed interface DismissibleToast : ToastMessage
