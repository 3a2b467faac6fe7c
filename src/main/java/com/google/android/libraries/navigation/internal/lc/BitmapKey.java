/*
 * Immutable cache key for one rendered bitmap: the source picture, the rectangle it is drawn into,
 * the pixel config and the pixel size. BitmapKeyBuilder creates it only after checking that all
 * five values are set and non-null. PictureDrawable passes it to the BitmapCache to find a
 * matching bitmap, so equals and hashCode must cover exactly the same five fields.
 */
package com.google.android.libraries.navigation.internal.lc;

import android.graphics.Bitmap;
import android.graphics.Picture;

import com.google.android.libraries.navigation.internal.geometry3.FloatRect;

final class BitmapKey extends BitmapKeySpec
{
    private final Picture picture;
    private final FloatRect pictureBounds;
    private final Bitmap.Config bitmapConfig;
    private final int bitmapWidth;
    private final int bitmapHeight;

    private BitmapKey(Picture picture, FloatRect pictureBounds, Bitmap.Config bitmapConfig, int bitmapWidth, int bitmapHeight)
    {
        this.picture = picture;
        this.pictureBounds = pictureBounds;
        this.bitmapConfig = bitmapConfig;
        this.bitmapWidth = bitmapWidth;
        this.bitmapHeight = bitmapHeight;
    }
    
    @Override
    public final boolean equals(Object obj)
    {
        // Equality works against any BitmapKeySpec through its getters, so another implementation
        // holding the same five values compares equal. Fields are dereferenced without null checks
        // because the builder rejects nulls.
        if(obj == this)
        {
            return true;
        }
        else
        {
            if(obj instanceof BitmapKeySpec)
            {
                BitmapKeySpec bitmapkey = (BitmapKeySpec)obj;
                return picture.equals(bitmapkey.getPicture()) && pictureBounds.equals(bitmapkey.getPictureBounds()) && bitmapConfig.equals(bitmapkey.getBitmapConfig()) && bitmapWidth == bitmapkey.getBitmapWidth() && bitmapHeight == bitmapkey.getBitmapHeight();
            }
            else
            {
                return false;
            }
        }
    }

    @Override
    public final int hashCode()
    {
        // Folds the fields in the same order that equals checks them. Each step multiplies by the
        // same constant and XORs in the next field, so keys that are equal under equals always
        // hash alike.
        return ((((picture.hashCode() ^ 0xf4243) * 0xf4243 ^ pictureBounds.hashCode()) * 0xf4243 ^ bitmapConfig.hashCode()) * 0xf4243 ^ bitmapWidth) * 0xf4243 ^ bitmapHeight;
    }

    @Override
    public final String toString()
    {
        String pictureText = String.valueOf(picture);
        String boundsText = String.valueOf(pictureBounds);
        String configText = String.valueOf(bitmapConfig);
        int width = bitmapWidth;
        int height = bitmapHeight;
        // The capacity is only a size hint; if the text turns out longer, the buffer grows.
        return new StringBuilder((pictureText.length() + 23 + boundsText.length() + 17 + configText.length() + 16 + 18)).append("BitmapKey{picture=").append(pictureText).append(", pictureBounds=").append(boundsText).append(", bitmapConfig=").append(configText).append(", bitmapWidth=").append(width).append(", bitmapHeight=").append(height).append("}").toString();
    }













	/**
	 * Public constructor called by BitmapKeyBuilder.build; it passes every value unchanged to the
	 * private one.
	 */
	public BitmapKey(Picture picture, FloatRect pictureBounds, Bitmap.Config bitmapConfig, int bitmapWidth, int bitmapHeight, byte marker) {
		this(picture, pictureBounds, bitmapConfig, bitmapWidth, bitmapHeight);
	}
	
    @Override
    public final int getBitmapHeight()
    {
        return bitmapHeight;
    }

    @Override
    public final int getBitmapWidth()
    {
        return bitmapWidth;
    }

    @Override
    public final Bitmap.Config getBitmapConfig()
    {
        return bitmapConfig;
    }

    @Override
    public final Picture getPicture()
    {
        return picture;
    }

    @Override
    public final FloatRect getPictureBounds()
    {
        return pictureBounds;
    }
}
