/*
 * Sets a view's alpha to a fixed value when an animation ends, so the view keeps that alpha once
 * the animator is done.
 */
package com.google.android.libraries.navigation.internal.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Listener that sets the alpha value at the end of animation. */
final class AlphaEndListener extends AnimatorListenerAdapter {

  private final View view;
  private final float alpha;

  public AlphaEndListener(View view, float alpha) {
    this.view = view;
    this.alpha = alpha;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    // AnimatorListenerAdapter also calls this after a cancel, so the target alpha is still
    // applied.
    view.setAlpha(alpha);
  }

  @Override
  public final void onAnimationStart(Animator animation) {}
}
