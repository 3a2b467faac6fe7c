/*
 * Abstract line look made of a stroke style and up to three bitmaps; both factories return a
 * BitmapLineDefinition.
 */
package com.google.android.libraries.navigation.internal.styledline;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.polyline.Segment;

public abstract class LineDefinition {
    public static LineDefinition create(Segment strokeStyle, Bitmap lineBitmap) {
        return new BitmapLineDefinition(strokeStyle, lineBitmap, null, null);
    }

    /**
     * The third and fourth arguments become the start cap and end cap bitmaps. A null strokeStyle
     * throws NullPointerException.
     */
    public static LineDefinition create(Segment strokeStyle, Bitmap bitmap, Bitmap pictureBitmap, Bitmap textBitmap) {
        return new BitmapLineDefinition(strokeStyle, bitmap, pictureBitmap, textBitmap);
    }

    public abstract Segment getStrokeStyle();
    public abstract Bitmap getLineBitmap();
    public abstract Bitmap getStartCapBitmap();
    public abstract Bitmap getEndCapBitmap();
}
