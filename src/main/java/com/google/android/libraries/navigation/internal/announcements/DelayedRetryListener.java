/*
 * Turns the end of the two-step slide animation into a dismissal. A normal end posts onDismiss to
 * the controller's handler after the controller's durationMs, while a cancel calls onDismiss at
 * once. Start and repeat events are ignored.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.animation.Animator;

final class DelayedRetryListener implements Animator.AnimatorListener {
    private final SlideAnimationController controller;

    public DelayedRetryListener(SlideAnimationController controller) {
        this.controller = controller;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.controller.callback.onDismiss();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // With the public SlideAnimationController constructor, this delay is 600 ms and the call
        // runs on the main thread, after the 350 ms of sliding.
        this.controller.handler.postDelayed(() -> this.controller.callback.onDismiss(), this.controller.durationMs);
    }
}
