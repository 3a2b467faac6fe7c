/*
 * Copies each frame's animated integer into the owning ProgressAnimator and invalidates its
 * bindings, so bound views redraw with the new progress.
 */
package com.google.android.libraries.navigation.internal.animation2;

import android.animation.ValueAnimator;

import com.google.android.libraries.navigation.internal.curvular.BindingManager;

final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final ProgressAnimator owner;

    public AnimationUpdateListener(ProgressAnimator progressAnimator) {
        this.owner = progressAnimator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // After the end listener has cleared the owner's animator, late frames find null and are
        // skipped.
        if (ProgressAnimator.getAnimator(this.owner) != null) {
            // The cast holds because the animator is built with ValueAnimator.ofInt.
            ProgressAnimator.setCurrentValue(this.owner, (int) ProgressAnimator.getAnimator(this.owner).getAnimatedValue());
            BindingManager.invalidate(this.owner);
        }
    }
}
