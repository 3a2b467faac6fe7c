/*
 * Clears the owning ProgressAnimator's animator reference when its animation finishes or is
 * cancelled, so isAnimating reports false afterwards.
 */
package com.google.android.libraries.navigation.internal.animation2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimationEndListener extends AnimatorListenerAdapter {
    private final ProgressAnimator owner;

    public AnimationEndListener(ProgressAnimator progressAnimator) {
        this.owner = progressAnimator;
    }

    /**
     * ValueAnimator.cancel also delivers onAnimationEnd, so both callbacks can run for one cancel;
     * clearing twice just leaves the reference null.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        ProgressAnimator.clearAnimator(this.owner, null);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ProgressAnimator.clearAnimator(this.owner, null);
    }
}
