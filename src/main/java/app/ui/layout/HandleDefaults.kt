/*
 * Shared stiff spring for handle animations; it counts as settled within 0.5 of its target.
 */
package app.ui.layout

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

object HandleDefaults
{
  val handleSpring: SpringSpec<Float>
   = spring( stiffness = 4_000.0f,
             visibilityThreshold = 0.5f )
}
