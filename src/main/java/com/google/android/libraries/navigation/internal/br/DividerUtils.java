package com.google.android.libraries.navigation.internal.br;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.libraries.navigation.internal.s.ResourceIds;

/** Subclass of DividerLinearLayout with helpers for setting divider flags on views. */
public final class DividerUtils extends DividerLinearLayout {
  private static final int dividerTagKey = ResourceIds.dividerTag;

  /**
   * Sets the divider tag on a view.
   *
   * @param view The view to set the tag on.
   * @param showDivider The tag value.
   */
  public static void setDividerTag(View view, Boolean showDivider) {
    // Stores the flag under a resource-id key, so it does not overwrite the view's plain tag.
    view.setTag(dividerTagKey, showDivider);
  }

  /**
   * Enables/disables a divider for a view by replacing its layout params.
   *
   * @param view The view to enable/disable the divider for.
   */
  public static void setDividerEnabled(View view, boolean enabled) {
    // The existing params are replaced by a DividerLayoutParams copy. LinearLayout params keep
    // their margins, weight and gravity; other params keep only their width and height.
    ViewGroup.LayoutParams qlp = view.getLayoutParams();
    DividerLayoutParams llp;
    {
      // A view without layout params gets new DividerLayoutParams built from 0 and 0.
      llp = qlp == null ? new DividerLayoutParams(0, 0)
          : qlp instanceof LinearLayout.LayoutParams
              ? new DividerLayoutParams((LinearLayout.LayoutParams) qlp)
          : new DividerLayoutParams(qlp);
    }
    llp.showDivider = enabled;
    // Setting new params also requests a new layout of the view.
    view.setLayoutParams(llp);
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    throw new NoSuchMethodError();
  }

  @Override
  public boolean drawChild(Canvas canvas, View child, long drawingTime) {
    throw new NoSuchMethodError();
  }
}
