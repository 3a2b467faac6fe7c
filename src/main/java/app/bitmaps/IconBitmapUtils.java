/*
 * Bitmap helpers for icons. overlay centres one bitmap over another, tint multiplies every pixel
 * by a colour, and tintPixels recolours every pixel except pure black and white into a fresh
 * bitmap. overlay and tint draw into their input when it allows it and otherwise into a new
 * ARGB_8888 bitmap, so callers must use the returned bitmap rather than assume their own was
 * changed. TextMeasurer reports a string's pixel bounds for a given size and typeface.
 */
package app.bitmaps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.google.android.libraries.navigation.internal.aae.ax;

public final class IconBitmapUtils {
    /**
     * Fully opaque black, 0xFF000000, used as the alpha mask in tintPixels.
     */
    public static final int opaqueBlack;
    public final TextMeasurer helper;
    public final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.re.n_2> supplier;

    static {
        com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/geo/mapcore/internal/store/resource/j");
        // Same value as the literal -16777216 that tintPixels compares against.
        opaqueBlack = Color.argb(255, 0, 0, 0);
    }

    public IconBitmapUtils(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.re.n_2> supplier) {
        this.helper = new TextMeasurer();
        this.supplier = supplier;
    }

    /**
     * Draws the bitmap centered over the background. The background itself is drawn on when it is
     * large enough, mutable and has alpha; otherwise both go onto a new bitmap.
     */
    public static Bitmap overlay(Bitmap bitmap, Bitmap background) {
        // All four conditions are needed to draw in place; otherwise the background is left
        // untouched.
        if (background.getWidth() >= bitmap.getWidth() && background.getHeight() >= bitmap.getHeight() && background.isMutable() && background.hasAlpha()) {
            // Integer halves can be one pixel short for odd sizes, so an odd bitmap is drawn
            // scaled by one pixel, e.g. width 5 gives a 4-wide destination.
            int centerX = background.getWidth() / 2;
            int centerY = background.getHeight() / 2;
            int halfWidth = bitmap.getWidth() / 2;
            int halfHeight = bitmap.getHeight() / 2;
            // A default Paint draws source-over and nothing is cleared first, so transparent parts
            // of the bitmap let the background show through.
            Paint paint = new Paint();
            new Canvas(background).drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight), paint);
            return background;
        }
        // The new bitmap is as large as the larger of the two in each dimension, so neither is
        // clipped.
        Bitmap result = Bitmap.createBitmap(Math.max(background.getWidth(), bitmap.getWidth()), Math.max(background.getHeight(), bitmap.getHeight()), Bitmap.Config.ARGB_8888);
        // For example, an immutable 4x4 background and a 6x2 bitmap give a 6x4 result with its
        // centre at (3,2). The background goes to (1,0)-(5,4) and the bitmap to (0,1)-(6,3), so
        // the bitmap overhangs the background on both sides.
        int centerX = result.getWidth() / 2;
        int centerY = result.getHeight() / 2;
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The background is drawn first so the bitmap lands on top.
        canvas.drawBitmap(background, new Rect(0, 0, background.getWidth(), background.getHeight()), new Rect(centerX - background.getWidth() / 2, centerY - background.getHeight() / 2, background.getWidth() / 2 + centerX, background.getHeight() / 2 + centerY), paint);
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(centerX - bitmap.getWidth() / 2, centerY - bitmap.getHeight() / 2, bitmap.getWidth() / 2 + centerX, bitmap.getHeight() / 2 + centerY), paint);
        return result;
    }

    public static Bitmap tint(Bitmap bitmap, int color) {
        if (!bitmap.isMutable() || !bitmap.hasAlpha()) {
            // Immutable or alpha-less input is copied to ARGB_8888, so the caller's bitmap is only
            // changed when it was already mutable with alpha.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        // A single pixel of the color is stretched over the whole bitmap, multiplying every pixel
        // by that color.
        Bitmap bitmap2 = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        bitmap2.setPixel(0, 0, color);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(bitmap);
        // MULTIPLY multiplies alpha as well as colour. An opaque white pixel takes the colour
        // exactly, black stays black, and a colour with alpha below 255 also fades the bitmap.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        canvas.drawBitmap(bitmap2, new Rect(0, 0, 1, 1), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
        return bitmap;
    }

    /**
     * Replaces the color of every pixel that is neither black nor white (ignoring alpha),
     * keeping its alpha.
     */
    public static Bitmap tintPixels(Bitmap bitmap, int color) {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // Always ARGB_8888, whatever the input's config, so the alpha written back below has
        // somewhere to go.
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
        // The stride passed below equals the width, so rows sit back to back: index i is row i /
        // width, column i % width.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // getPixels returns non-premultiplied ARGB, so the colour bytes tested below do not depend
        // on alpha.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int i = 0; i < pixels.length; ++i) {
            // Forcing alpha to 0xFF lets black and white match whatever their transparency.
            int opaque = pixels[i] | -16777216;
            // For example, a half-transparent white 0x80FFFFFF becomes -1 after the OR and is
            // copied unchanged, as is any shade of pure black.
            if (opaque == -16777216 || opaque == -1) continue;
            // Keeps only the alpha byte and ORs in the color, so the color's own alpha should be
            // zero, e.g. 0x80123456 with color 0x00FF0000 gives 0x80FF0000.
            pixels[i] = pixels[i] & opaqueBlack | color;
        }
        // Returns a new bitmap; the input is only read.
        bitmap2.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return bitmap2;
    }

    public static final class TextMeasurer {
        /**
         * getTextBounds measures from the baseline at x 0, so top is negative for glyphs that rise
         * above it. f is the text size in pixels.
         */
        public static Rect measureText(String text, float f, Typeface typeface) {
            // Text that ax.d accepts yields an empty rectangle without measuring.
            if (ax.d(text)) {
                return new Rect();
            }
            Rect rect = new Rect();
            Paint paint = new Paint();
            paint.setTextSize(f);
            paint.setTypeface(typeface);
            paint.getTextBounds(text, 0, text.length(), rect);
            return rect;
        }
    }

}
