/*
 * Lets code write 30.seconds or 5.minutes as threeten Durations.
 */
package com.veltavik.kit.extensions

import org.threeten.bp.Duration

val Int.seconds: Duration get() = Duration.ofSeconds(toLong())

val Int.minutes: Duration get() = Duration.ofMinutes(toLong())
