/*
 * Makes the slot container visible when its slide-in starts, because bb_2 sets it to INVISIBLE (4)
 * before offsetting it off-screen.
 */
package com.google.android.libraries.navigation.internal.xi;

import android.animation.Animator;
import android.view.ViewGroup;

final class bf extends bb_2.a_2 {
  private final ViewGroup a;

  public bf(ViewGroup viewGroup) {
    this.a = viewGroup;
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    this.a.setVisibility(0);
  }

}
