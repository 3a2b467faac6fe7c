/*
 * Deferred renderer that is handed to the bitmap cache together with a key. It stores everything
 * needed to rasterize a picture, and each get call draws a new bitmap through
 * BitmapRenderer.pictureToBitmap.
 */
package com.google.android.libraries.navigation.internal.lc;

import android.graphics.Bitmap;
import android.graphics.Picture;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.geometry3.FloatRect;

/** Supplies a bitmap rendered from a picture when get is called. */
final class PictureBitmapLoader implements Supplier {
  private final Picture picture;
  private final FloatRect pictureBounds;
  private final int width;
  private final int height;
  private final Bitmap.Config bitmapConfig;

  public PictureBitmapLoader(
      Picture picture,
      FloatRect pictureBounds,
      int width,
      int height,
      Bitmap.Config bitmapConfig) {
    this.picture = picture;
    this.pictureBounds = pictureBounds;
    this.width = width;
    this.height = height;
    this.bitmapConfig = bitmapConfig;
  }

  @Override
  public Bitmap get() {
    return renderPicture();
  }

  private Bitmap renderPicture() {
    // The stored bounds become the destination rectangle inside a bitmap of width by height
    // pixels, so they are in bitmap pixels, not picture units.
    return BitmapRenderer.pictureToBitmap(
        picture,
        pictureBounds.getLeft(),
        pictureBounds.getTop(),
        pictureBounds.getRight(),
        pictureBounds.getBottom(),
        width,
        height,
        bitmapConfig);
  }
}
