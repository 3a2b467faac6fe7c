/*
 * Shows or hides a view by sliding it vertically by its own height, either instantly through
 * applyState or through a relative translation animation.
 */
package com.google.android.libraries.navigation.internal.animation;

import android.view.View;
import com.google.android.libraries.navigation.internal.curvular.ViewTransitions.ViewEventHandler;
import com.google.android.libraries.navigation.internal.interpolators.Interpolators;

/** Slides a view up or down depending on whether the view should be visible. */

final class SlideTransition implements ViewEventHandler {
    private final boolean visible;

    public SlideTransition(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void handle(View view, boolean immediate) {
        if (immediate) {
            this.applyState(view);
        } else {
            // The move is relative: showing slides the view up one height, for example from 120 to
            // 0 for a 120-pixel view, and hiding slides it down; showing takes 250 ms, hiding 167
            // ms.
            view.animate()
                    .translationYBy(visible ? -view.getHeight() : view.getHeight())
                    .setInterpolator(Interpolators.STANDARD)
                    .setDuration(visible ? 250L : 167L)
                    .setListener(new SlideAnimatorListener(this, view))
                    .start();
        }
    }

    public void applyState(View view) {
        view.setVisibility(this.visible ? View.VISIBLE : View.GONE);
        // A hidden view rests one height below its place, which is the offset the showing slide
        // starts from.
        view.setTranslationY(this.visible ? 0.0F : (float) view.getHeight());
    }
}
