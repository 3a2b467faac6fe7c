/*
 * Supplies an animated-content transform for nullable strings in which the incoming content fades
 * in while the outgoing content fades out.
 */
package com.veltavik.ui.edit

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

fun AnimatedContentTransitionScope<String?>.FadeTransition(): ContentTransform = fadeIn() togetherWith fadeOut()
