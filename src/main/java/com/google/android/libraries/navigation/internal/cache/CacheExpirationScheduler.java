/*
 * Registers a daily background job with WorkManager and returns a future for the outcome of the
 * enqueue. schedule builds the request and enqueues it under a fixed unique name. It then chains
 * EnqueueRequestFunction onto the operation's result, so the future completes with the value of
 * getRequestId. Any RuntimeException along the way is reported under one error category and
 * becomes an already-completed failure result.
 */
package com.google.android.libraries.navigation.internal.cache;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.apps.gmm.base.service.workmanager.GmmWorkerWrapper;
import com.google.android.libraries.navigation.internal.concurrent.DirectExecutor;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.futures.FutureTransforms;
import com.google.android.libraries.navigation.internal.reporting.ErrorReporter;
import com.google.android.libraries.navigation.internal.reportingtypes.ErrorCategory;

import java.util.concurrent.TimeUnit;

public final class CacheExpirationScheduler {
    private final ErrorReporter errorReporter;
    private final WorkManager workManager;

    public CacheExpirationScheduler(WorkManager workManager, ErrorReporter errorReporter) {
        this.workManager = workManager;
        this.errorReporter = errorReporter;
    }

    public final ListenableFuture<?> schedule() {
        try {
            // The only input entry, under "worker_name_key", names the worker that the request
            // built below submits through GmmWorkerWrapper.
            Data inputData = new Data.Builder().putString("worker_name_key", "GlideDiskCacheExpirationServiceWorker").build();
            // The job repeats every 1 day. The constraints need neither network nor charging, so
            // neither condition holds the job back. The tag matches the unique work name used when
            // enqueueing.
            PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(GmmWorkerWrapper.class, 1L, TimeUnit.DAYS).addTag("glide.cache.periodic").setInputData(inputData).setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).setRequiresCharging(false).build()).build();
            // KEEP leaves any work already enqueued under this unique name in place instead of
            // replacing it. DirectExecutor runs the mapping on whichever thread completes the
            // operation.
            return FutureTransforms.transform(this.workManager.enqueueUniquePeriodicWork("glide.cache.periodic", ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest).getResult(), new EnqueueRequestFunction(this, periodicWorkRequest), DirectExecutor.INSTANCE);
        } catch (RuntimeException e) {
            // On failure the caller still gets a future, but it holds Result.failure() instead of
            // a request id, so callers must handle either type.
            this.errorReporter.report(ErrorCategory.GLIDE_DISK_CACHE_EXPIRATION, e);
            return FutureUtils.immediateFuture(ListenableWorker.Result.failure());
        }
    }

    /**
     * Returns the request's id, or Result.failure() after reporting if reading the id throws; the
     * Object return type admits both.
     */
    public final Object getRequestId(PeriodicWorkRequest workRequest) {
        try {
            return workRequest.getId();
        } catch (RuntimeException e) {
            this.errorReporter.report(ErrorCategory.GLIDE_DISK_CACHE_EXPIRATION, e);
            return ListenableWorker.Result.failure();
        }
    }
}
