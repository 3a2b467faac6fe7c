/*
 * Turns a navigation SDK result future into a suspend call and maps its route status to a result.
 */
package com.veltavik.ui.home.editroute.internalnavigation

import com.google.android.libraries.navigation.ListenableResultFuture
import com.google.android.libraries.navigation.Navigator.RouteStatus
import com.veltavik.kit.result.Result2
import com.veltavik.kit.result.Result.Failure
import com.veltavik.kit.result.Result.Success
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import navigation.terms.NavigationDirectionKind

/**
 * Waits for a `setDestination` result: OK is a success, a network error fails with the kind that
 * [InternalNavigationManager.setDestination] retries (Arriving, reported as a network error), a
 * disabled location with Idle (location unknown).
 */
internal suspend fun ListenableResultFuture<RouteStatus>.awaitResult(): Result2<Unit, NavigationDirectionKind> {
  // Suspends until the future's result listener fires once, then resumes with that status.
  val status = suspendCancellableCoroutine { continuation ->
    setOnResultListener { continuation.resume(it) }
  }
  return when (status) {
    RouteStatus.OK -> Success(Unit)
    // Every status other than OK and network error becomes Idle, not only a disabled location.
    RouteStatus.NETWORK_ERROR -> Failure(NavigationDirectionKind.Arriving)
    else -> Failure(NavigationDirectionKind.Idle)
  }
}
