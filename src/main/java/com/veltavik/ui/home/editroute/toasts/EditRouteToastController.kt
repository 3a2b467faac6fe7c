package com.veltavik.ui.home.editroute.toasts

import com.veltavik.core.coroutines.ConflatedJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.stops.model.MapConfig

/**
 * Holds at most one visible toast; a newer show replaces the pending one, and each toast clears
 * itself after durationMillis unless superseded.
 */
class EditRouteToastController {
  private val mutableToastState = MutableStateFlow<MapConfig?>(null)
  val toastState: StateFlow<MapConfig?> = mutableToastState.asStateFlow()

  private val durationMillis = 3000L
  private val pendingJob = ConflatedJob()

  /**
   * Suspends until the launched toast job finishes or is cancelled, since coroutineScope waits for
   * its children.
   */
  suspend fun show(toast: MapConfig) = coroutineScope {
    pendingJob.replaceJob(launch {
      try {
        mutableToastState.value = toast
        delay(durationMillis)
      }  finally {
        // Only clear the state if this toast is still the one being shown
        mutableToastState.compareAndSet(toast, null)
      }
    })
  }

  /** Hides the toast shown now, if any, and ends its wait. */
  fun dismiss() {
    pendingJob.cancelJob()
    mutableToastState.value = null
  }
}
