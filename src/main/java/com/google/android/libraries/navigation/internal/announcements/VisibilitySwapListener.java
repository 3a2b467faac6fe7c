/*
 * Attached to the slide-down animator only. When that step ends, it reports onShown and swaps
 * which of two child views is visible, while the card is still shifted down by its height. Start,
 * repeat and cancel events do nothing.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.animation.Animator;
import android.view.View;

final class VisibilitySwapListener implements Animator.AnimatorListener {
    private final SlideAnimationController controller;
    private final View hiddenView;
    private final View shownView;

    public VisibilitySwapListener(SlideAnimationController controller, View hiddenView, View shownView) {
        this.controller = controller;
        this.hiddenView = hiddenView;
        this.shownView = shownView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.controller.callback.onShown();
        // 8 is View.GONE and 0 is View.VISIBLE, so the prompt view leaves the layout and the
        // confirmation view takes its place before the slide-up starts.
        this.hiddenView.setVisibility(8);
        this.shownView.setVisibility(0);
    }
}
