/*
 * Adds a modifier that clips content to its bounds and then applies a SizeAnimationModifier, which
 * animates the reported height.
 */
package com.veltavik.components.animations

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds

fun Modifier.animateContentHeight(spec: FiniteAnimationSpec<Int>): Modifier = composed {
  val coroutineScope = rememberCoroutineScope()
  // Keying on the scope keeps the same modifier instance, and so its animation state, across
  // recompositions.
  val animateSizeModifier = remember(coroutineScope) { SizeAnimationModifier(spec, coroutineScope) }
  // Clipping stops the child from drawing past the smaller animated height while it shrinks.
  clipToBounds().then(animateSizeModifier)
}
