/*
 * Wraps a bitmap with az.a, hands it to the stored callback, and then calls e() on that callback.
 */
package app.bitmaps;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.aae.az;

public final class ImageReadyCallback
extends com.google.android.apps.gmm.util.webimageview.g_2 {
    public final com.google.android.libraries.navigation.internal.tn.a_2 callback;

    public ImageReadyCallback(com.google.android.libraries.navigation.internal.tn.a_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(Bitmap bitmap) {
        Object object = this.callback;
        // Holding the callback's monitor keeps the hand-off and the e() call together for any
        // other code that synchronizes on the same callback.
        synchronized (object) {
            this.callback.a(az.a(bitmap));
            this.callback.e();
            return;
        }
    }
}
