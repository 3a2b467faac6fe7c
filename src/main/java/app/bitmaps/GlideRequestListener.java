/*
 * Passes the outcome of a Glide bitmap load to a web image view callback. On success it counts the
 * load's data source in a metrics counter and hands the bitmap to the callback. On failure it logs
 * the error message and signals the callback. Both callback calls run on the host's executor, not
 * on the thread that reports the outcome.
 */
package app.bitmaps;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.google.android.libraries.navigation.internal.clearcut.ar;
import com.google.android.libraries.navigation.internal.metrics2.ae_2;

import dispatch.BitmapRunnable;
import dispatch.CallbackRunnable;
import request.LoadListener;

public final class GlideRequestListener
implements LoadListener<Bitmap> {
    public final ImageLoaderHost host;
    public final com.google.android.apps.gmm.util.webimageview.g_2 callback;

    public GlideRequestListener(ImageLoaderHost imageLoaderHost, com.google.android.apps.gmm.util.webimageview.g_2 callback) {
        this.host = imageLoaderHost;
        this.callback = callback;
    }

    @Override
    public final boolean onReady(Object object, DataSource dataSource) {
        Bitmap bitmap = (Bitmap)object;
        ((ar)this.host.metricsProvider.a().a(ae_2.w)).b(ImageLoaderHost.toMetricIndex(dataSource));
        this.host.executor.execute(new BitmapRunnable(this.callback, bitmap, 5));
        // Both the success path and the failure path return true.
        return true;
    }

    @Override
    public final boolean onFailed(GlideException exception) {
        // A null exception is logged as "unknown error" instead of being dereferenced.
        com.google.android.libraries.navigation.internal.aai.d.b.a("onLoadFailed: %s", exception == null ? "unknown error" : exception.getMessage());
        this.host.executor.execute(new CallbackRunnable(this.callback, 2));
        return true;
    }
}
