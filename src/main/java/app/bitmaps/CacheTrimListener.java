/*
 * Handles a trim request by clearing the host's memory cache and resource cache, each under that
 * cache's own lock. It then calls the host's optional trim callback and queues a SimpleTask on the
 * host's executor.
 */
package app.bitmaps;

import com.google.android.libraries.navigation.internal.ja.p_2;

import app.shared.SimpleTask;

public final class CacheTrimListener
implements p_2 {
    public final ImageLoaderHost owner;

    public CacheTrimListener(ImageLoaderHost imageLoaderHost) {
        this.owner = imageLoaderHost;
    }

    @Override
    public final String a() {
        return null;
    }

    @Override
    public final int a(float f) {
        // The float argument is ignored: every call clears both caches in full and returns 0.
        ImageLoaderHost owner = this.owner;
        synchronized (owner.memoryCache) {
            owner.memoryCache.a().e();
        }
        synchronized (owner.resourceCache) {
            owner.resourceCache.a().e();
        }
        if (owner.trimCallback != null) {
            owner.trimCallback.a();
        }
        owner.executor.execute(new SimpleTask(owner, 1));
        return 0;
    }
}
