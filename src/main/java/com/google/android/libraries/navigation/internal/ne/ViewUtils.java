package com.google.android.libraries.navigation.internal.ne;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Utility functions for views. The setVisible() and isVisible() methods here can be a nice
 * replacement for "if (view != null) {view.setVisibility(...);" and "view != null &&
 * view.getVisibility() == ...". Null views are safe to pass to these two (no-ops or false).
 */
public final class ViewUtils {

  /**
   * The BitmapDrawable(Bitmap) constructor used below is deprecated.
   */
  @SuppressWarnings("deprecation")
  public static BitmapDrawable toBitmapDrawable(View view) {
    // Resolve the view size before drawing it
    view.measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    // UNSPECIFIED lets the view pick its own size. If it measures to 0 in either direction,
    // createBitmap throws IllegalArgumentException.
    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

    // Get the view screenshot as a bitmap
    Bitmap viewBitmap =
        Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
            Bitmap.Config.ARGB_8888);
    // With no density set, the drawable is not rescaled, so it keeps the view's pixel size.
    viewBitmap.setDensity(DisplayMetrics.DENSITY_NONE);
    viewBitmap.eraseColor(Color.TRANSPARENT);
    view.draw(new Canvas(viewBitmap));
    // Create BitmapDrawable that holds the screenshot
    return new BitmapDrawable(viewBitmap);
  }

  public static boolean isRtl(View view) {
    return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
  }

  /** Sets the view's visibility if its current visibility isn't already set to the given state. */
  private static boolean setVisibilityIfChanged(View view, int state) {
    // A null view is a no-op. The return value is true only when the visibility actually changed.
    if (view != null && view.getVisibility() != state) {
      view.setVisibility(state);
      return true;
    }

    return false;
  }

  /** Sets the view's end margin, updating its layout params only if the margin changed. */
  public static void setMarginEnd(View view, int marginEnd) {
    // The view must already have MarginLayoutParams, or the cast throws. setLayoutParams is called
    // only on a change, so an unchanged margin triggers no new layout.
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    if (params.getMarginEnd() != marginEnd) {
      params.setMarginEnd(marginEnd);
      view.setLayoutParams(params);
    }
  }

  /** Sets the visibility of the view to be either VISIBLE or GONE. */
  public static boolean setVisible(View view, boolean visible) {
    // false means GONE rather than INVISIBLE, so the hidden view takes up no layout space.
    return setVisibilityIfChanged(view, visible ? View.VISIBLE : View.GONE);
  }

  public static boolean isVisible(View view) {
    return view != null && view.getVisibility() == View.VISIBLE;
  }
}
