package com.google.android.libraries.navigation.internal.datastore;

import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;

import java.io.IOException;

/**
 * Handles errors from the underlying storage of a store.
 *
 */

public abstract class StoreErrorHandler<T>
{

    /**
     * Called with an {@code IOException} from the underlying storage and an updater for the store.
     */
    public abstract ListenableFuture<Void> recover(IOException ex, StoreUpdater<T> updater);
}
