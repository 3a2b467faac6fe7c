package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with

/**
 * Plain cross-fade: incoming content fades in while outgoing fades out, ignoring the scope.
 */
private object ContentFadeTransition : (AnimatedContentScope<*>) -> ContentTransform {
  override fun invoke(scope: AnimatedContentScope<*>): ContentTransform =
    fadeIn() with fadeOut()
}
