/*
 * Composes the input bitmaps into a single bitmap through the host's renderer. The f_2 request it
 * passes is built from the stored sizing, cache key, density, width, height and zero padding. If
 * the renderer's c() returns false, compose returns null before any request is built.
 */
package app.bitmaps;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.aag.dq;

public final class ColorizedBitmapTask
extends ImageLoaderHost.BitmapTask {
    public final ImageLoaderHost owner;
    public final dq sizing;
    public final String cacheKey;
    public final float density;
    public final int width;
    public final int height;
    public final int paddingX;
    public final int paddingY;

    public ColorizedBitmapTask(ImageLoaderHost imageLoaderHost, com.google.android.libraries.navigation.internal.tn.a_2 callback, int widthHint, int heightHint, com.google.android.libraries.navigation.internal.pz.b_2 config, Boolean flag, dq sizing, String string, float f, int width, int height) {
        // widthHint, heightHint, config and flag go only to the base task; width and height are
        // kept separately for the render request.
        super(callback, widthHint, heightHint, config, flag);
        this.owner = imageLoaderHost;
        this.sizing = sizing;
        this.cacheKey = string;
        this.density = f;
        this.width = width;
        this.height = height;
        // Padding is fixed at zero here because the constructor takes no padding arguments.
        this.paddingX = 0;
        this.paddingY = 0;
    }

    @Override
    public final Bitmap compose(Bitmap[] bitmaps, Rect rect) {
        if (!this.owner.renderer.a().c()) {
            return null;
        }
        com.google.android.libraries.navigation.internal.tm.f_2 request = com.google.android.libraries.navigation.internal.tm.f_2.a(this.sizing, this.cacheKey, this.density, this.width, this.height, this.paddingX, this.paddingY);
        return this.owner.renderer.a().a().a(request, bitmaps, rect);
    }
}
