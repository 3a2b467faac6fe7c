/*
 * Converts any Number to Int with toInt, so 2.7 becomes 2.
 */
package com.veltavik.components.animations

internal val EdgeSlideIntMapper: (Number) -> Int = { it.toInt() }
