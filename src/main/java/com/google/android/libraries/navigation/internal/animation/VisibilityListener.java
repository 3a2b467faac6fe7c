/*
 * Works with a SlideTransition's animator: it makes the view visible when the animation starts and
 * hands the view back to the transition to apply its state when the animation ends.
 */
package com.google.android.libraries.navigation.internal.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Shows the view when the animation starts and applies the transition's state when it ends. */
final class VisibilityListener extends AnimatorListenerAdapter {

  private final SlideTransition callback;
  private final View view;

  @Override
  public final void onAnimationEnd(Animator animator) {
    // Both callbacks first check LayoutBindings.hasAttachedView, and a view that fails the check
    // is left unchanged.
    if (LayoutBindings.hasAttachedView(view)) {
        callback.applyState(view);
    }
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    if (LayoutBindings.hasAttachedView(view)) {
        view.setVisibility(View.VISIBLE);
    }
  }

  public VisibilityListener(SlideTransition slideTransition, View view) {
    this.callback = slideTransition;
    this.view = view;
  }
}
