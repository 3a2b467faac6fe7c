/*
 * Creates a Glide request manager for the host's context each time one is asked for. While a trace
 * section is open, it sets the manager's default HTTP loader timeout to 7500 ms.
 */
package app.bitmaps;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aae.cg_2;

import load.LoadOption;
import request.LoadOptions;

public final class RequestManagerFactory
implements cg_2 {
    public final ImageLoaderHost owner;

    public RequestManagerFactory(ImageLoaderHost imageLoaderHost) {
        this.owner = imageLoaderHost;
    }

    @Override
    public final Object a() {
        ImageLoaderHost owner = this.owner;
        ImageLoaderHost.Initializer initializer = owner.initializer;
        Context context = owner.context;
        com.google.android.libraries.navigation.internal.ld.e traceSection = com.google.android.libraries.navigation.internal.ld.d.a("RequestManagerFactory.getRequestManager");
        com.bumptech.glide.h_2 requestManager;
        try {
            requestManager = com.bumptech.glide.b_2.f(context);
            LoadOptions options = new LoadOptions().set(LoadOption.of("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout"), 7500);
            // The options are applied while holding the manager's lock, so they cannot interleave
            // with other code that locks the same manager.
            synchronized (requestManager) {
                requestManager.m(options);
            }
        }
        catch (Throwable throwable) {
            // On failure, the trace section is closed before the original throwable is rethrown.
            // An error from close is attached to that throwable as suppressed when addSuppressed
            // is available; otherwise the error is dropped.
            if (traceSection != null) {
                try {
                    traceSection.close();
                }
                catch (Throwable throwable2) {
                    try {
                        Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(throwable, throwable2);
                    }
                    catch (Exception exception) {}
                }
            }
            throw throwable;
        }
        // On success, the section closes only after the options are applied, so the trace covers
        // the whole setup.
        if (traceSection != null) {
            traceSection.close();
        }
        return requestManager;
    }
}
