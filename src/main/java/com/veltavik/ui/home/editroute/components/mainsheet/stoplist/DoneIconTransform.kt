/*
 * Holds a content transition where new content scales in on a spring with damping ratio 0.75, so
 * it overshoots slightly, while old content scales out.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.stoplist

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.with
import androidx.compose.animation.core.spring

private val DoneIconTransform: AnimatedContentTransitionScope<*>.() -> ContentTransform = {
  scaleIn(animationSpec = spring(dampingRatio = 0.75f)) with scaleOut()
}
