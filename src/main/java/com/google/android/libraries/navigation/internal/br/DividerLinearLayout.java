/*
 * LinearLayout that keeps the beginning and end divider flags as they are but draws a middle
 * divider before a child only when some earlier child is not GONE.
 */
package com.google.android.libraries.navigation.internal.br;

import android.view.View;
import android.widget.LinearLayout;

/** Subclass of LinearLayout that shows a middle divider only after a child that is not gone. */
public class DividerLinearLayout extends LinearLayout {
  @Override
  public boolean hasDividerBeforeChildAt(int childIndex) {
    final int showDividers = getShowDividers();
    // The first slot follows only the beginning flag and does not look at visibility.
    if (childIndex == 0) {
      return (showDividers & SHOW_DIVIDER_BEGINNING) != 0;
    }
    // An index equal to the child count is the slot after the last child.
    if (childIndex == getChildCount()) {
      return (showDividers & SHOW_DIVIDER_END) != 0;
    }
    if ((showDividers & SHOW_DIVIDER_MIDDLE) != 0) {
      boolean hasVisibleViewBefore = false;
      // Scans backward for any child that is not GONE; INVISIBLE children still count. Example:
      // children A (GONE) and B give no divider before B, because index 0 is skipped.
      for (int i = childIndex - 1; i >= 0; i--) {
        if (getChildAt(i).getVisibility() != View.GONE) {
          hasVisibleViewBefore = true;
          break;
        }
      }
      return hasVisibleViewBefore;
    }
    return false;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    throw new NoSuchMethodError();
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    throw new NoSuchMethodError();
  }

  @Override
  public void onRtlPropertiesChanged(int layoutDirection) {
    throw new NoSuchMethodError();
  }

  protected DividerLinearLayout() {
    super(null);
  }
}
