package com.veltavik.kit.compose.padding

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sum of [selector] over the elements; 0.dp for none. */
internal inline fun <T> Array<out T>.sumOf(selector: (T) -> Dp): Dp =
    fold(0.dp) { sum, element -> sum + selector(element) }

/** Largest [selector] value over the elements; 0.dp for none. */
internal inline fun <T> Array<out T>.maxOf(selector: (T) -> Dp): Dp =
    fold(0.dp) { max, element -> maxOf(max, selector(element)) }
