package transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.togetherWith
import androidx.compose.ui.unit.IntOffset

/** Slides the new content in and the old content out, both in [direction], with one spec. */
fun <S> AnimatedContentTransitionScope<S>.slideTransition(
    direction: AnimatedContentTransitionScope.SlideDirection,
    animationSpec: FiniteAnimationSpec<IntOffset>,
): ContentTransform =
    slideIntoContainer(direction, animationSpec) togetherWith slideOutOfContainer(direction, animationSpec)
