package com.google.android.libraries.navigation.internal.tasks;

import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;

/**
 * Controls a task; its operations complete through futures.
 */
public interface TaskController
{
    /**
     * Every operation, including status, completes through a future; reset alone is synchronous.
     */
    ListenableFuture<Void> start();

    ListenableFuture<Void> startWithCode(int firstValue);

    ListenableFuture<Void> startWithName(String firstValue);

    ListenableFuture<Void> stop();

    ListenableFuture<Void> stopWithCode(int firstValue);

    ListenableFuture<Void> stopWithName(String firstValue);

    /**
     * Retrieves the current status.
     * @return The future.
     */
    ListenableFuture<ServiceInfo> getStatus();

    void reset();
}
