/*
 * Implementations supply suspendingTrace, putMetric taking a Long, and putFlag. measure, the Int
 * form of putMetric, and addTag are defaults that forward to those three.
 */
package com.veltavik.analytics.tracking

/**
 * Times a suspending block under a trace name; the block records metrics and flags on the trace.
 */
interface PerformanceTracker {
    suspend fun <R> suspendingTrace(name: String, block: suspend (TraceSink) -> R): R

    suspend fun <R> measure(name: String, block: suspend (TraceSink) -> R): R = suspendingTrace(name, block)

    interface TraceSink {
        fun putMetric(name: String, value: Long)

        // The Int value is widened to Long, so 42 is recorded as 42L.
        fun putMetric(name: String, value: Int) = putMetric(name, value.toLong())

        fun putFlag(name: String)

        fun addTag(name: String) = putFlag(name)
    }
}
