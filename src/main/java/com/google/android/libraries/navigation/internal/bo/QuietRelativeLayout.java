/*
 * RelativeLayout that overrides how its accessibility node info and accessibility events are
 * initialized, so what accessibility services learn about this container passes through these two
 * methods.
 */
package com.google.android.libraries.navigation.internal.bo;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.RelativeLayout;

public final class QuietRelativeLayout extends RelativeLayout {

  @Override
  public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
    throw new NoSuchMethodError();
  }

  @Override
  public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
    throw new NoSuchMethodError();
  }

  protected QuietRelativeLayout() {
    super(null);
  }
}
