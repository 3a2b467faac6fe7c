/*
 * Wraps a loaded bitmap with az.a and hands it to the stored callback, then calls e() on that
 * callback. Unlike ImageReadyCallback, it takes no lock while doing so.
 */
package app.bitmaps;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.aae.az;

public final class ImageLoadedCallback
extends com.google.android.apps.gmm.util.webimageview.g_2 {
    public final com.google.android.libraries.navigation.internal.tn.a_2 callback;

    public ImageLoadedCallback(com.google.android.libraries.navigation.internal.tn.a_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(Bitmap bitmap) {
        this.callback.a(az.a(bitmap));
        this.callback.e();
    }
}
