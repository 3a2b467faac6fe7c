/*
 * Immutable holder for the inputs a PictureDrawable reads on every draw: the shared bitmap cache,
 * the picture, its bounds, the intrinsic size, the bitmap config and the opacity value. One
 * instance is shared through PictureConstantState by every drawable made from that state.
 */
package com.google.android.libraries.navigation.internal.lc;

import android.graphics.Bitmap;
import android.graphics.Picture;

import com.google.android.libraries.navigation.internal.geometry3.FloatRect;

final class DrawableParams
{
    
    public final BitmapCache cache;
    public final Picture picture;
    public final FloatRect pictureBounds;
    public final int intrinsicWidth;
    public final int intrinsicHeight;
    public final android.graphics.Bitmap.Config bitmapConfig;
    public final int opacity;

    private DrawableParams(BitmapCache bitmapCache, Picture picture, FloatRect floatRect, int width, int height, Bitmap.Config config, int opacityValue)
    {
        cache = bitmapCache;
        this.picture = picture;
        pictureBounds = floatRect;
        intrinsicWidth = width;
        intrinsicHeight = height;
        bitmapConfig = config;
        opacity = opacityValue;
    }



	/**
	 * Public constructor; passes every value unchanged to the private one.
	 */
	public DrawableParams(BitmapCache bitmapCache, Picture picture,
			FloatRect floatRect, int width, int height, Bitmap.Config config, int opacityValue, byte marker) {
		this(bitmapCache, picture, floatRect, width, height, config, opacityValue);
	}
}
