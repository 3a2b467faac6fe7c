/*
 * Pairs a key of any type with the composable content drawn for it.
 */
package ui.animation3

import androidx.compose.runtime.Composable

data class AnimationItem<T>(
    val key: T,
    val content: @Composable () -> Unit,
)
