/*
 * Property delegates that hold a value with an empty change callback, so they behave as plain
 * stored fields with an initial value.
 */
package com.veltavik.kit.utils

import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

fun booleanState(initial: Boolean = false): ReadWriteProperty<Any?, Boolean> = Delegates.observable(initial) { _, _, _ -> }

fun <T> nullableState(initial: T? = null): ReadWriteProperty<Any?, T?> = Delegates.observable(initial) { _, _, _ -> }
