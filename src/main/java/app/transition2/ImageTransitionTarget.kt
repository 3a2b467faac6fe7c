/*
 * A TransitionTarget whose current drawable a transition reads as its starting image.
 */
package app.transition2

import android.graphics.drawable.Drawable
import coil.transition.TransitionTarget

interface ImageTransitionTarget : TransitionTarget {
    /**
     * The drawable currently shown, used as the start of a crossfade; null when nothing is shown.
     */
    override val drawable: Drawable?
}
