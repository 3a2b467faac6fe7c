package com.veltavik.kit.extensions

import org.threeten.bp.Instant

/**
 * The earlier of two instants; callers pass Instant.MAX for a missing one, so the known time wins.
 */
fun combineInstants(first: Instant, second: Instant): Instant = minOf(first, second)
