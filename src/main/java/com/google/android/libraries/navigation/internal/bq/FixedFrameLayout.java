/*
 * A final FrameLayout with its own onMeasure; its protected constructor means only classes in this
 * package can create it.
 */
package com.google.android.libraries.navigation.internal.bq;

import android.widget.FrameLayout;

public final class FixedFrameLayout extends FrameLayout {

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    throw new NoSuchMethodError();
  }

  protected FixedFrameLayout() {
    super(null);
  }
}
