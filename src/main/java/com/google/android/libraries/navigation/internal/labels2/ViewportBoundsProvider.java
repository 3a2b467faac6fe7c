/*
 * Builds the screen and content bounds for label placement from the map model. When visible is
 * true, the screen bounds are the viewport's inset rectangle. Otherwise they are the whole model
 * area, grown by 200 pixels on the left and right and by 100 above and below. The content bounds
 * are the inset rectangle, or the full model area when there is no viewport.
 */
package com.google.android.libraries.navigation.internal.labels2;

import android.graphics.Rect;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.mapview.MapModel;
import com.google.android.libraries.navigation.internal.mapview.ViewportInfo;
import com.google.android.libraries.navigation.internal.region.Bounds;

public final class ViewportBoundsProvider implements LabelBoundsProvider {
  @Override
  public final BoundsPair computeBounds(MapModel model, boolean visible) {
    byte halfPadX = 100;
    byte halfPadY = 50;
    ViewportInfo viewport = model.viewport;
    Rect insetRect = viewport != null ? az.a(viewport).getRect() : null;
    int left;
    int right;
    int top;
    int bottom;
    if (visible) {
      left = az.a(insetRect).left;
      top = az.a(insetRect).top;
      right = az.a(insetRect).right;
      bottom = az.a(insetRect).bottom;
    } else {
      // For a 1080 by 1920 model this gives left -200, top -100, right 1280 and bottom 2020.
      right = model.getWidth() + 2 * halfPadX;
      bottom = model.getHeight() + 2 * halfPadY;
      left = -2 * halfPadX;
      top = -2 * halfPadY;
    }

    Bounds viewportBounds = insetRect != null ?
        new Bounds(insetRect.left, insetRect.top, insetRect.right, insetRect.bottom) :
        new Bounds(0.0F, 0.0F, model.getWidth(), model.getHeight());
    Bounds dynamicBounds = new Bounds(left, top, right, bottom);
    return new BoundsPair(dynamicBounds, viewportBounds);
  }
}
