/*
 * Creates PictureDrawable instances that share resources, taking a BitmapCache from the provider
 * on each call. Each reference argument is null-checked first, and the thrown message gives the
 * argument's index.
 */
package com.google.android.libraries.navigation.internal.lc;

import android.graphics.Bitmap;
import android.graphics.Picture;

import com.google.android.libraries.navigation.internal.geometry3.FloatRect;
import com.google.android.libraries.navigation.internal.provider.Provider;

/**
 * This class may be used to create multiple {@link PictureDrawable} instances with shared resources.
 */
public final class PictureDrawableFactory {

  private final Provider<BitmapCache> cacheProvider;

  public PictureDrawableFactory(Provider<BitmapCache> cacheProvider) {
    // Index 1 refers to the constructor's only argument.
    this.cacheProvider = (Provider<BitmapCache>) checkNotNull(cacheProvider, 1);
  }

  public PictureDrawable createDrawable(Picture picture,
      FloatRect pictureBounds, int intrinsicWidth, int intrinsicHeight,
      Bitmap.Config bitmapConfig, int opacity) {
    // The provided cache counts as argument 1 and the method parameters start at 2, so picture
    // reports 2 and bitmapConfig reports 6.
    return new PictureDrawable(
      (BitmapCache) checkNotNull(cacheProvider.get(), 1),
      (Picture) checkNotNull(picture, 2),
      (FloatRect) checkNotNull(pictureBounds, 3),
      intrinsicWidth,
      intrinsicHeight,
      (Bitmap.Config) checkNotNull(bitmapConfig, 6),
      opacity);
  }

  private static <T> T checkNotNull(T reference, int index) {
    if (reference == null) {
      throw new NullPointerException(
        "@AutoFactory method argument is null but "
            + "is not marked @Nullable. Argument index: " + index);
    } else {
      return reference;
    }
  }
}
