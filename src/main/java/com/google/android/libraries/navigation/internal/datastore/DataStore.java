package com.google.android.libraries.navigation.internal.datastore;

import com.google.android.libraries.navigation.internal.concurrent.AsyncCallable;
import com.google.android.libraries.navigation.internal.concurrent.FutureFunction;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Provides read and write access to a specific set of data.
 *
 */
interface DataStore<T>
{

    /**
     * Returns a callable that initializes the store.
     */
    AsyncCallable<Void> initialize();

    /**
     * Updates the data store's contents with the given asynchronous transform, run on the given
     * executor.
     */
    ListenableFuture<Void> update(FutureFunction<? super T, T> transformFunction, Executor executor);

    /**
     * Returns a string identifying the store.
     */
    String getName();
}
