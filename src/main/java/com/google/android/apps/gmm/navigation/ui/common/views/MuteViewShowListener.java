/*
 * Reveals the mute view's icon when a show animation finishes and, when there is an announcement
 * view, moves accessibility focus to the icon.
 */
package com.google.android.apps.gmm.navigation.ui.common.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/** An {@link AnimatorListenerAdapter} that shows the mute view's icon once the animation ends. */
final class MuteViewShowListener extends AnimatorListenerAdapter {
  private final TriStateMuteView muteView;

  public MuteViewShowListener(TriStateMuteView muteView) {
    this.muteView = muteView;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // With no icon view nothing happens; the focus event is sent only after the icon has been made
    // visible.
    if (TriStateMuteView.getIconView(muteView) != null) {
      TriStateMuteView.getIconView(muteView).setVisibility(View.VISIBLE);
      if (TriStateMuteView.getAnnouncementView(muteView) != null) {
        TriStateMuteView.getIconView(muteView)
            .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
      }
    }
  }
}
