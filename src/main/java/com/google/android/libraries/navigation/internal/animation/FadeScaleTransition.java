/*
 * Moves a view to a target alpha, uniform scale and visibility, either at once or through a view
 * property animation. When animated, VisibilityAnimatorListener shows the view at the start and
 * calls applyState at the end, so the final visibility is set only after the motion.
 */
package com.google.android.libraries.navigation.internal.animation;

import android.view.View;
import com.google.android.libraries.navigation.internal.curvular.ViewTransitions.ViewEventHandler;
import com.google.android.libraries.navigation.internal.interpolators.Interpolators;

/** Performs a fade and scale transition of a view. */
final class FadeScaleTransition implements ViewEventHandler {
    /**
     * Target visibility; false ends the transition with the view GONE, not just transparent.
     */
    private final boolean visible;
    private final float alpha;
    private final float scale;
    private final int duration;

    public FadeScaleTransition(boolean visible, float alpha, float scale, int duration) {
        this.visible = visible;
        this.alpha = alpha;
        this.scale = scale;
        this.duration = duration;
    }

    @Override
    public void handle(View view, boolean immediate) {
        // Immediate requests skip the animation and set the end state directly.
        if (immediate) {
            applyState(view);
        } else {
            view.animate()
                    .alpha(this.alpha)
                    .scaleX(this.scale)
                    .scaleY(this.scale)
                    .setInterpolator(Interpolators.STANDARD)
                    .setDuration(this.duration)
                    .setListener(new VisibilityAnimatorListener(this, view))
                    .start();
        }
    }

    public void applyState(View view) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        view.setAlpha(this.alpha);
        view.setScaleX(this.scale);
        view.setScaleY(this.scale);
    }
}
