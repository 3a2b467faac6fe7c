/*
 * A listener whose four callbacks do nothing, used by BaseWebImageView as its shared default so a
 * load needs no caller-supplied listener.
 */
package com.google.android.apps.gmm.util.webimageview;

import android.graphics.Bitmap;

final class NoOpLoadListener implements BaseWebImageView.LoadListener {
    public NoOpLoadListener() {}

    @Override
    public final void onLoadFailed(BaseWebImageView imageView) {}

    @Override
    public final void onBitmapLoaded(BaseWebImageView imageView, Bitmap bitmap) {}

    @Override
    public final void onLoadCleared(BaseWebImageView imageView) {}

    @Override
    public final void onLoadStarted(BaseWebImageView imageView) {}
}
