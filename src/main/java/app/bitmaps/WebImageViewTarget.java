/*
 * Image view target for a failed load. It clears the stored resource, shows the supplied failure
 * drawable, and then notifies the web image view callback, in that order.
 */
package app.bitmaps;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import target.ImageTarget;

public final class WebImageViewTarget
extends ImageTarget {
    public final com.google.android.apps.gmm.util.webimageview.g_2 callback;

    public WebImageViewTarget(ImageView imageView, com.google.android.apps.gmm.util.webimageview.g_2 callback) {
        super(imageView);
        this.callback = callback;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        this.setResourceInternal(null);
        this.setDrawable(drawable);
        this.callback.a();
    }
}
