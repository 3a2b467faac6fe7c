/*
 * Collects the five BitmapKey values through chained setters and builds the key once all are
 * present. Object fields are null-checked when set and checked again in build. The two ints are
 * tracked by bits in initBits instead, because an int has no unset state and zero must remain a
 * legal value.
 */
package com.google.android.libraries.navigation.internal.lc;

import android.graphics.Bitmap;
import android.graphics.Picture;

import com.google.android.libraries.navigation.internal.geometry3.FloatRect;

import java.util.Objects;

final class BitmapKeyBuilder extends BitmapKeyBuilderBase
{
    private Picture picture;
    private FloatRect pictureBounds;
    private Bitmap.Config bitmapConfig;
    private int bitmapWidth;
    private int bitmapHeight;
    /**
     * Bit 1 records that the width was set and bit 2 that the height was set; build needs both,
     * giving the value 3.
     */
    private byte initBits;

    @Override
    public final BitmapKeyBuilderBase setBitmapConfig(Bitmap.Config config)
    {
        // Rejecting null here makes the failure name the field at the call site instead of
        // surfacing later in build.
        Objects.requireNonNull(config, "Null bitmapConfig");
        bitmapConfig = config;
        return this;
    }

    @Override
    public final BitmapKeyBuilderBase setBitmapWidth(int width)
    {
        bitmapWidth = width;
        // A width of zero still counts as set, because only the bit is checked and not the value.
        initBits = (byte)(initBits | 1);
        return this;
    }

    @Override
    public final BitmapKeyBuilderBase setBitmapHeight(int height)
    {
        bitmapHeight = height;
        initBits = (byte)(initBits | 2);
        return this;
    }

    @Override
    public final BitmapKeyBuilderBase setPicture(Picture picture)
    {
        Objects.requireNonNull(picture, "Null picture");
        this.picture = picture;
        return this;
    }

    @Override
    public final BitmapKeyBuilderBase setPictureBounds(FloatRect floatRect)
    {
        Objects.requireNonNull(floatRect, "Null pictureBounds");
        pictureBounds = floatRect;
        return this;
    }

    @Override
    public final BitmapKeySpec build()
    {
        // No range check happens here, so a zero or negative width or height passes as long as it
        // was set.
        if(initBits == 3 && picture != null && pictureBounds != null && bitmapConfig != null)
        {
            return new BitmapKey(picture, pictureBounds, bitmapConfig, bitmapWidth, bitmapHeight, (byte)0);
        }
        else
        {
            // Reports every missing field, not just the first. With only setBitmapWidth called,
            // the message reads "Missing required properties: picture pictureBounds bitmapConfig
            // bitmapHeight".
            StringBuilder stringbuilder = new StringBuilder();
            if(picture == null)
            {
                stringbuilder.append(" picture");
            }
            if(pictureBounds == null)
            {
                stringbuilder.append(" pictureBounds");
            }
            if(bitmapConfig == null)
            {
                stringbuilder.append(" bitmapConfig");
            }
            if((initBits & 1) == 0)
            {
                stringbuilder.append(" bitmapWidth");
            }
            if((initBits & 2) == 0)
            {
                stringbuilder.append(" bitmapHeight");
            }
            throw new IllegalStateException(String.valueOf("Missing required properties:").concat(String.valueOf(stringbuilder)));
        }
    }

    public BitmapKeyBuilder()
    {
    }
}
