/*
 * Animates switches between values of T. PageTransition keeps a list of composables, one for each
 * value still on screen, each driven by a float that animates to 1 while its value is the
 * transition target and to 0 otherwise. Every recomposition writes the new value into the shared
 * MutableTransitionState. A changed target rebuilds the list, and once the current state has
 * caught up, entries for older values are dropped. VerticalSlide supplies offset and alpha
 * modifiers.
 */
package com.veltavik.kit.compose.transitions

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

@Composable
fun <T> PageTransition(
    value: T,
    modifier: Modifier = Modifier,
    spec: FiniteAnimationSpec<Float> = tween(),
    enterTransition: Modifier.(Float) -> Modifier,
    exitTransition: Modifier.(Float) -> Modifier,
    content: @Composable (T) -> Unit,
) {
    val state = remember { MutableTransitionState(value) }
    // One animated composable per value that is still on screen
    val current = remember { mutableStateListOf<Pair<T, @Composable () -> Unit>>() }
    
    // Compared before the assignment below, since afterwards the two would always be equal.
    val targetChanged = value != state.targetState
    state.targetState = value
    
    val transition = updateTransition(transitionState = state)
    
    // isEmpty covers the first composition, so the initial value gets an entry. An existing value
    // is not added twice, and a new value is appended last, so it is drawn on top.
    if (targetChanged || current.isEmpty()) {
        // Rebuild the entries so that the new value enters and all others exit
        current.map { (v) -> v }
            .toMutableList()
            .apply { if (!contains(value)) add(value) }
            .also { current.clear() }
            .forEach { v ->
                current.add(v to {
                    val progress by transition.animateFloat(
                        transitionSpec = { spec },
                        label = "FloatAnimation",
                    ) { if (it == v) 1f else 0f }
                    
                    Box(
                        modifier = if (v == value) enterTransition(Modifier, progress) else exitTransition(Modifier, 1 - progress),
                        content = { content(v) },
                    )
                })
            }
    } else if (state.currentState == state.targetState) {
        // Animation finished: drop every entry except the current target
        current.removeAll { (v) -> v != state.targetState }
    }
    
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
        content = { current.forEach { (v, transition) -> key(v) { transition() } } },
    )
}

@Composable
fun <T> VerticalSlide(
    value: T,
    distance: Dp = 24.dp,
    spec: FiniteAnimationSpec<Float> = tween(250),
    content: @Composable (T) -> Unit,
) = PageTransition(
    value = value,
    spec = spec,
    enterTransition = { p -> offset(y = (1 - p) * -distance).alpha(p) },
    exitTransition = { p -> offset(y = distance * p).alpha(1 - p) },
    content = content,
)
