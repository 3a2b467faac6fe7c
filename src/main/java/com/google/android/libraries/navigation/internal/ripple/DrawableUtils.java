package com.google.android.libraries.navigation.internal.ripple;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Utility methods for Drawables. */
public final class DrawableUtils {

  /**
   * Tints the given drawable to the specified color.
   *
   * <p>The same drawable is returned, with a mutable state.
   */
  public static Drawable tintDrawable(Drawable drawable, int color) {
    drawable.mutate();
    drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    return drawable;
  }

  /** Sets the bounds of a drawable to fit in a maximum rect area. */
  public static void fitDrawableToBounds(Drawable drawable, Rect bounds) {
    final int drawableWidth = drawable.getIntrinsicWidth();
    final int drawableHeight = drawable.getIntrinsicHeight();
    if (drawableWidth > 0 && drawableHeight > 0) {
      final int boundsWidth = bounds.width();
      final int boundsHeight = bounds.height();
      final float scale = Math.min(
              boundsWidth / (float) drawableWidth, boundsHeight / (float) drawableHeight);
      final int newWidth = Math.round(drawableWidth * scale);
      final int newHeight = Math.round(drawableHeight * scale);
      final int left = bounds.left + Math.round(0.5f * (boundsWidth - newWidth));
      final int top = bounds.top + Math.round(0.5f * (boundsHeight - newHeight));
      drawable.setBounds(left, top, left + newWidth, top + newHeight);
    } else {
      drawable.setBounds(bounds);
    }
  }
}
