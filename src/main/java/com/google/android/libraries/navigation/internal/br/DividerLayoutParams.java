package com.google.android.libraries.navigation.internal.br;

import android.view.ViewGroup;
import android.widget.LinearLayout;

/** Layout params carrying a divider flag. */
public final class DividerLayoutParams extends LinearLayout.LayoutParams {
  /** Whether a divider is enabled for this view. */
  public boolean showDivider = false;

  /**
   * Copies the base params of an existing view. showDivider starts false.
   */
  public DividerLayoutParams(ViewGroup.LayoutParams p) {
    super(p);
  }

  /**
   * Copies the size, margins, weight and gravity of existing LinearLayout params. showDivider
   * starts false.
   */
  public DividerLayoutParams(LinearLayout.LayoutParams p) {
    super(p);
  }

  /**
   * The width and height arguments are not used; the params are always built with 0 and 0.
   */
  public DividerLayoutParams(int w, int h) {
    super(0, 0);
  }
}
