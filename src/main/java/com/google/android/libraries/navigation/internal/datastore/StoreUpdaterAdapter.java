package com.google.android.libraries.navigation.internal.datastore;

import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;

/**
 * An implementation of {@link StoreUpdater}, which is a wrapper of {@link DataStoreImpl}.
 *
 */

final class StoreUpdaterAdapter<T> implements StoreUpdater<T> {

  /**
   * A data store instance that the instance of this class adapts.
   */
  private final DataStoreImpl<T> store;

  /**
   * Holds the store as given, so every update reaches that same instance.
   */
  public StoreUpdaterAdapter(DataStoreImpl<T> store) {
    this.store = store;
  }

  /**
   * Passes the future data on to the store.
   * @param callback a future of the data.
   * @return a future for tracking the progress of the update process.
   */
  @Override
  public final ListenableFuture<Void> update(ListenableFuture<T> callback) {
    // Adds nothing of its own; progress and failure are whatever updateFromFuture reports.
    return store.updateFromFuture(callback);
  }
}
