// Stand-in for androidx.compose.animation:animation-graphics (not served): an animated vector,
// held here as the still vector it animates (its android:drawable); this stand-in does not play
// the animation.
package androidx.compose.animation.graphics.vector

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Only the still vector is kept here; the library's AnimatedImageVector also holds its animation
 * targets and totalDuration.
 */
class AnimatedImageVector internal constructor(val imageVector: ImageVector) {
  companion object
}
