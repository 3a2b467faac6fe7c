/*
 * Animator callbacks for FadeScaleTransition: the view is made visible when the animation starts,
 * so a fade-in can be seen, and the transition's full end state is applied when it ends.
 */
package com.google.android.libraries.navigation.internal.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
	
	private final FadeScaleTransition transition;
	private final View view;
	VisibilityAnimatorListener(FadeScaleTransition fadeScaleTransition, View view) {
        this.transition = fadeScaleTransition;
        this.view = view;
    }

	@Override
	public void onAnimationEnd(Animator animator) {
		// Skipped when LayoutBindings.hasAttachedView is false for the view.
		if (LayoutBindings.hasAttachedView(this.view)) {
	        this.transition.applyState(this.view);
	    }

	}
    @Override
	public void onAnimationStart(Animator animator) {
		if (LayoutBindings.hasAttachedView(this.view)) {
            this.view.setVisibility(View.VISIBLE);
        }
	}
}
