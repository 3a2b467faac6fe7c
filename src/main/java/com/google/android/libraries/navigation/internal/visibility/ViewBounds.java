/*
 * Keeps a view's on-screen rectangle and a display rectangle, then tests whether they overlap and
 * computes their intersection. updateViewRect and updateDisplayRect must run first, because the
 * checks read only these cached rectangles.
 */
package com.google.android.libraries.navigation.internal.visibility;

import android.content.Context;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

/** Tracks view bounds. Used to determine view visibility */
final class ViewBounds
{
  // Preallocated and reused across calls.
  private final int[] location = new int[2];
  public final Rect viewRect = new Rect();
  public final Rect intersection = new Rect();
  private final Rect displayRect = new Rect();

  public ViewBounds()
  {
    // Intentionally blank.
  }

  public void updateViewRect(View view)
  {
    // Uses screen coordinates, so the rect can be compared with the display or window frame.
    view.getLocationOnScreen(location);
    viewRect.set(location[0], location[1], location[0] + view.getWidth(),
        location[1] + view.getHeight());
  }

  public void updateDisplayRect(View view, boolean useRootView)
  {
    if (useRootView) {
      WindowFrameTracker frameTracker = WindowFrameTracker.obtain(view.getRootView());
      frameTracker.copyFrame(displayRect);
    } else {
      Display display =
          ((WindowManager) (view.getContext().getSystemService(Context.WINDOW_SERVICE)))
          .getDefaultDisplay();
      // getRectSize gives a rect anchored at 0,0 with the display's width and height.
      display.getRectSize(displayRect);
    }
  }

  public boolean isViewRectVisible()
  {
    // Treat right and bottom as exclusive, unless the rect is empty in that dimension.
    int right = viewRect.left != viewRect.right ? viewRect.right - 1 : viewRect.right;
    // With left 0 and width 100, right becomes 99. A view starting at x 1080 on a display whose
    // right edge is 1080 fails the left < right test.
    int bottom = viewRect.bottom != viewRect.top ? viewRect.bottom - 1 : viewRect.bottom;
    return overlapsDisplay(viewRect.left, viewRect.top, right, bottom);
  }

  public boolean computeIntersection()
  {
    // Uses Rect's exclusive edges, and returns false without changing intersection when the rects
    // do not overlap.
    return intersection.setIntersect(viewRect, displayRect);
  }

  private boolean overlapsDisplay(int left, int top, int right, int bottom)
  {
    return right >= displayRect.left && left < displayRect.right && bottom >= displayRect.top
        && top < displayRect.bottom;
  }
}
