package com.veltavik.analytics.tracking

import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.performance
import config.BuildConfig
import java.util.concurrent.CancellationException
import kotlin.time.measureTime

/**
 * Wraps each suspending block in a Firebase Performance trace and also measures it locally for
 * debug logging.
 */
class FirebasePerformanceTracker : PerformanceTracker {
    override suspend fun <R> suspendingTrace(
        name: String,
        block: suspend (PerformanceTracker.TraceSink) -> R
    ): R {
        // The trace starts before the block runs and is stopped in the finally clause, so a trace
        // is never left running, even when the block throws.
        val trace = Firebase.performance.newTrace(name)
        val handle = TraceHandle(trace)
        trace.start()

        try {
            val result: R
            // measureTime is inline, which lets the val result be assigned exactly once inside the
            // lambda.
            val measuredTime = measureTime {
                result = block(handle)
            }

            // The elapsed time is logged only in debug builds; release builds send it only through
            // the trace.
            if (BuildConfig.DEBUG) {
                Log.e("performance", "trace: '$name' time $measuredTime")
            }
            return result
        } catch (e: CancellationException) {
            handle.putFlag(FLAG_CANCELED)
            throw e
        } finally {
            trace.stop()
        }
    }

    class TraceHandle(val trace: Trace) : PerformanceTracker.TraceSink {
        override fun putMetric(name: String, value: Long) = trace.putMetric(name, value)
        /**
         * A flag is stored as the attribute value "true" under the given name.
         */
        override fun putFlag(name: String) = trace.putAttribute(name, true.toString())
    }

    companion object {
        private const val FLAG_CANCELED = "canceled"
    }
}
