/*
 * Enumerates the two reasons recorded for a skipped stop.
 */
package com.veltavik.core.entity

enum class SkippedReason {
    IMPOSSIBLE_TIME_WINDOW,
    IMPOSSIBLE_NAVIGATION
}
