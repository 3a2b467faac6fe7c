/*
 * Hands back the future it was built with on every call and never makes a new one.
 */
package com.google.android.libraries.navigation.internal.datastore;

import com.google.android.libraries.navigation.internal.concurrent.AsyncCallable;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;

/**
 * Supplies a fixed future.
 */
public final class ResultSupplier implements AsyncCallable
{
    /**
     * Input future.
     */
    private ListenableFuture future;

    public ResultSupplier(ListenableFuture future) { this.future = future; }

    @Override
    public final ListenableFuture call()
    {
        // ManagedDataStore queues this so its serial executor tracks initialization.
        return future;
    }
}
