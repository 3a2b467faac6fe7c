/*
 * General helpers: pixel conversion, collecting a flow in a scope, blank strings, coordinate text
 * and reading a stream without consuming it.
 */
package com.veltavik.kit.extensions

import android.content.res.Resources
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** This many density-independent pixels in pixels of the device's display. */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/** The same, as views read it: `16.dp` pixels. */
val Int.dp: Int get() = dpToPx()

/** Collects the flow in [scope], calling [action] for each value. */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
  scope.launch { collect { action(it) } }

/**
 * Only another name for collectIn.
 */
fun <T> Flow<T>.collectEachIn(scope: CoroutineScope, action: suspend (T) -> Unit): Job = collectIn(scope, action)

/**
 * Empty or whitespace-only text becomes null, so "  " gives null and " a " stays as it is.
 */
fun String.nullIfBlank(): String? = takeIf { it.isNotBlank() }

/** A coordinate in degrees with six decimals and a dot, whatever the device's locale. */
fun Double.formatCoordinate(): String = String.format(Locale.US, "%.6f", this)

/** The whole body as text; the body can be read only once. */
fun okhttp3.ResponseBody.readBodyString(): String = string()

/** Runs [block] on this stream and rewinds it afterwards, so the next read starts where this one did. */
inline fun <T> java.io.InputStream.withMark(block: java.io.InputStream.() -> T): T {
  // A read limit of Int.MAX_VALUE keeps the mark valid however much block reads. reset throws on a
  // stream that does not support mark.
  mark(Int.MAX_VALUE)
  try {
    return block()
  } finally {
    // Runs in finally, so the stream is rewound even when block throws.
    reset()
  }
}
