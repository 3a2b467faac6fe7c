package com.google.android.apps.gmm.navigation.ui.common.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.accessibility.AccessibilityEvent;

/**
 * An {@link AnimatorListenerAdapter} that sends a focus accessibility event to the first
 * {@link TriStateMuteIconView} child once the animation ends.
 */
final class MuteIconAccessibilityListener extends AnimatorListenerAdapter {
  private final TriStateMuteView muteView;

  public MuteIconAccessibilityListener(TriStateMuteView muteView) {
    this.muteView = muteView;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Children are searched in order, and only the first TriStateMuteIconView gets focus; none
    // found means no event.
    for (int i = 0; i < muteView.getChildCount(); i++) {
      if (muteView.getChildAt(i) instanceof TriStateMuteIconView) {
        ((TriStateMuteIconView) muteView.getChildAt(i))
            .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        break;
      }
    }
  }
}
