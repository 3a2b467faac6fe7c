package com.veltavik.ui.home.editroute.toasts

import com.veltavik.core.coroutines.ConflatedJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Controller responsible for managing state of the toasts shown on the bottom of the edit route screen.
 */
class BottomToastController {
  // If set, replaces any and all other toasts
  var blockingToast: BlockingToast? = null

  // If set, and blockingToast is null, this overrides any other toasts until reset to null
  var pinnedToast: PinnedToast? = null

  // If set, and both blockingToast and pinnedToast are null, this is a standard toast message shown as normal
  var standardToast: StandardToast? = null

  // If set, and blockingToast, pinnedToast and standardToast are null, this toast will auto-dismiss after some
  // time. This can be combined with the above toasts, allowing another toast to be present while this one is shown.
  var dismissibleToast: DismissibleToast? = null

  /**
   * Holds the single toast currently chosen by updateDisplayedToast; null when no field is set.
   */
  private val toastState = MutableStateFlow<ToastMessage?>(null)

  val toasts = toastState.asStateFlow()

  private val dismissDelayMs = 3_000L
  /**
   * Conflated, so a new dismissible toast replaces the pending job of the previous one.
   */
  private val dismissJob = ConflatedJob()

  /**
   * Suspends until the timer ends or the job is replaced, since coroutineScope waits for its
   * launched child.
   */
  suspend fun showDismissible(toast: DismissibleToast) = coroutineScope {
    dismissJob.replaceJob(launch {
      try {
        dismissibleToast = toast
        updateDisplayedToast()
        delay(dismissDelayMs)
      } finally {
        // A cancelled job must not clear a newer toast set by its replacement, so only the same
        // toast is cleared.
        if (dismissibleToast == toast) {
          dismissibleToast = null
          updateDisplayedToast()
        }
      }
    })
  }

  /**
   * Callers must run this after changing any toast field; fields are checked from highest priority
   * down.
   */
  fun updateDisplayedToast() {
    toastState.value = when {
      blockingToast != null -> blockingToast
      pinnedToast != null -> pinnedToast
      standardToast != null -> standardToast
      dismissibleToast != null -> dismissibleToast
      else -> null
    }
  }
}
