/*
 * LinearLayout that overrides both its own measure pass and the measuring of each child with
 * margins, so any change to how children get their sizes has to go through these two methods.
 */
package com.google.android.libraries.navigation.internal.br;

import android.view.View;
import android.widget.LinearLayout;

public final class NoMeasureLinearLayout extends LinearLayout {

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    throw new NoSuchMethodError();
  }

  @Override
  public void measureChildWithMargins(
      View child,
      int parentWidthMeasureSpec,
      int widthUsed,
      int parentHeightMeasureSpec,
      int heightUsed) {
    throw new NoSuchMethodError();
  }

  protected NoMeasureLinearLayout() {
    super(null);
  }
}
