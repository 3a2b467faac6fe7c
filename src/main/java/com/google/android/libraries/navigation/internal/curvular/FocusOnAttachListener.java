package com.google.android.libraries.navigation.internal.curvular;

import android.view.View;

final class FocusOnAttachListener implements View.OnAttachStateChangeListener {

  public FocusOnAttachListener() {}

  /**
   * Calls requestFocus on the view it is bound to once it is attached to a window.
   */
  @Override
  public final void onViewAttachedToWindow(View v) {
    // Focus is requested each time the view is attached again, not only the first time.
    v.requestFocus();
  }

  @Override
  public final void onViewDetachedFromWindow(View v) {
    // Focus is cleared on detach so a detached view does not keep it.
    v.clearFocus();
  }
}
