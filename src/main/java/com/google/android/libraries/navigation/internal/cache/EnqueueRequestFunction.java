/*
 * Adapts the scheduler's getRequestId into a Function2, so the enqueue future can be mapped to the
 * id of the request that was submitted.
 */
package com.google.android.libraries.navigation.internal.cache;

import androidx.work.PeriodicWorkRequest;

import com.google.android.libraries.navigation.internal.common.Function2;

public final class EnqueueRequestFunction implements Function2 {
    private CacheExpirationScheduler scheduler;
    private PeriodicWorkRequest request;

    public EnqueueRequestFunction(CacheExpirationScheduler cacheExpirationScheduler, PeriodicWorkRequest request) {
        this.scheduler = cacheExpirationScheduler;
        this.request = request;
    }

    @Override
    public final Object apply(Object obj) {
        return this.scheduler.getRequestId(this.request);
    }
}
