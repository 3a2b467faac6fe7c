/*
 * Static helpers that allocate a new bitmap of the requested size and config, then draw a drawable
 * or a picture into it through a Canvas. Each call returns a fresh bitmap to the caller, and
 * nothing is kept here.
 */
package com.google.android.libraries.navigation.internal.lc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.ripple.DrawableUtils;

public final class BitmapRenderer {

    public static Bitmap drawToBitmap(Drawable drawable, int width, int height, Bitmap.Config config) {
        // Both dimensions must be positive before anything is allocated.
        Checks.checkArgument(width > 0);
        Checks.checkArgument(height > 0);

        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        // Stretches the caller's drawable over the whole bitmap, replacing the bounds it had
        // before.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        return bitmap;
    }

    public static Bitmap drawToBitmapWithBounds(Drawable drawable, int width, int height, Bitmap.Config config) {
        Checks.checkArgument(width > 0);
        Checks.checkArgument(height > 0);

        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        Rect bounds = new Rect(0, 0, width, height);
        // Here the bounds come from DrawableUtils instead of being set directly as in
        // drawToBitmap.
        DrawableUtils.fitDrawableToBounds(drawable, bounds);
        drawable.draw(canvas);

        return bitmap;
    }

    public static Bitmap pictureToBitmap(
            Picture picture,
            float left,
            float top,
            float right,
            float bottom,
            int width,
            int height,
            Bitmap.Config config) {
        // No size check here; Bitmap.createBitmap itself rejects a width or height that is not
        // positive.
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        RectF destRect = new RectF(left, top, right, bottom);
        // The picture is scaled to fill the destination rectangle, which may lie partly outside
        // the bitmap, so callers can offset or crop the drawing.
        canvas.drawPicture(picture, destRect);

        return bitmap;
    }
}
