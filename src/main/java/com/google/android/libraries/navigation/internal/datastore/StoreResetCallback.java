/*
 * Initializer that ignores its argument and returns updateSequencer.retry() of the given
 * ManagedDataStore, which registers it first among its initializers.
 */
package com.google.android.libraries.navigation.internal.datastore;

import com.google.android.libraries.navigation.internal.concurrent.FutureFunction;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;

/**
 * Initializer that reruns the store's own initialization.
 *
 */
public final class StoreResetCallback implements FutureFunction
{

    private ManagedDataStore store;

    @Override
    public final ListenableFuture apply(Object initialized) throws Exception
    {
        // The next initializer in the chain waits on this future.
        return store.updateSequencer.retry();
    }

    public StoreResetCallback(ManagedDataStore store) { this.store = store; }
}
