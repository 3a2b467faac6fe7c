/*
 * Render source that exposes a Bitmap and an el_2 value, and can be released.
 */
package app.render;

import android.graphics.Bitmap;

import com.google.android.libraries.geo.mapcore.renderer.el_2;

public interface BitmapSource extends RenderSource {
    Bitmap getBitmap();
    el_2 getSurfaceInfo();
    void release();
}
