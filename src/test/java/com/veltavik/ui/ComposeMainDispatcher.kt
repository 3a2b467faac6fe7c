/*
 * Unsticks Compose's shared main-thread dispatcher by reading its private dispatchCallback field
 * and running that callback once, as a frame would. Call it at the start of a test, before any
 * composition is created.
 */
package com.veltavik.ui

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor

/**
 * Compose's main-thread dispatcher is one for the whole JVM, and it posts its queued work only once
 * until that work has run: a post that an earlier test left on the main looper when Robolectric
 * cleared it leaves the dispatcher waiting for it, so nothing that a later composition launches would
 * run. Running its callback once, as the looper would have, clears it.
 */
fun releaseComposeDispatcher() {
  val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
  val field = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }
  (field.get(dispatcher) as Choreographer.FrameCallback).doFrame(System.nanoTime())
}
