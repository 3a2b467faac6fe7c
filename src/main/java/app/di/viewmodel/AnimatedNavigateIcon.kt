/*
 * Supplies the navigate button's composable painter as an animated vector drawable, with the drawn
 * state driven by the stop detail actions model.
 */
package app.di.viewmodel

import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.ui.button.PainterProvider
import com.eltavo.route_optimiser.R

class AnimatedNavigateIcon(val model: StopDetailActionsUiModel) : PainterProvider {

    @Composable
    override fun painter(): Painter {
        // The painter rests at the animation's end only while the button is Active. Hidden,
        // Completed or null show the start state, and a change between them animates.
        return rememberAnimatedVectorPainter(
            animatedImageVector = AnimatedImageVector.animatedVectorResource(R.drawable.navigate_anim),
            atEnd = model.navigateButton == StopDetailActionsUiModel.NavigateButtonState.Active,
        )
    }
}
