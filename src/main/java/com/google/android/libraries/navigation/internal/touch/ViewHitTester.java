package com.google.android.libraries.navigation.internal.touch;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stateless helper holding only a static method.
 */
public final class ViewHitTester {

  /**
   * Returns whether the point hits a view with a background, starting at the given view and
   * descending into its visible children that contain the point.
   *
   * @param x x coordinate in the view's coordinate space.
   * @param y y coordinate in the view's coordinate space.
   * @return true if a view with a background is found.
   */
  public static boolean hitTest(View view, float x, float y) {
    // A view with a background counts as a hit.
    if (view.getBackground() != null) {
      return true;
    }
    // Check the visible children that contain the point.
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      // Children are checked in index order, and the first hit returns. GONE and INVISIBLE
      // children are skipped.
      for (int i = 0; i < group.getChildCount(); ++i) {
        View child = group.getChildAt(i);
        if (child.getVisibility() == View.VISIBLE) {
          // Convert the point into the child's coordinates.
          float childX = view.getScrollX() + x - child.getLeft() - child.getTranslationX();
          float childY = view.getScrollY() + y - child.getTop() - child.getTranslationY();
          // Check if the point is hitting the child.
          if (childX >= 0
              && childX <= child.getWidth()
              && childY >= 0
              && childY <= child.getHeight()
              && hitTest(child, childX, childY)) {
            return true;
          }
        }
      }
    }
    return false;
  }
}
