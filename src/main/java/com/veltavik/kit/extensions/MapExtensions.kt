/*
 * getLong and getDouble accept any stored number type. A field saved as 2.9 therefore reads
 * through getLong as 2, because the value is truncated.
 */
package com.veltavik.kit.extensions

/*
 * Typed reads from a stored document's field map; a missing field or one of another type reads
 * as null.
 */

fun Map<String, Any?>.getString(key: String): String? = this[key] as? String

fun Map<String, Any?>.getNumber(key: String): Number? = this[key] as? Number

fun Map<String, Any?>.getLong(key: String): Long? = getNumber(key)?.toLong()

fun Map<String, Any?>.getDouble(key: String): Double? = getNumber(key)?.toDouble()

/**
 * These OrNull names return exactly what the plain getters return.
 */
fun Map<String, Any?>.getStringOrNull(key: String): String? = getString(key)

fun Map<String, Any?>.getLongOrNull(key: String): Long? = getLong(key)
