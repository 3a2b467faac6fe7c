package com.google.android.libraries.navigation.internal.datastore;

import com.google.android.libraries.navigation.internal.concurrent.FutureFunction;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Applies a transform to the store of a {@link ManagedDataStore}.
 *
 */
public final class StoreUpdateCallable implements FutureFunction
{

  /**
   * The parent method to callback.
   */
  private ManagedDataStore store;

  /**
   * The transform to apply to the data.
   */
  private FutureFunction transform;

  /**
   * The executor to use.
   */
  private Executor executor;

  public StoreUpdateCallable(ManagedDataStore store, FutureFunction transform, Executor executor)
  {
    this.store = store;
    this.transform = transform;
    this.executor = executor;
  }

  @Override
  public final ListenableFuture apply(Object obj) throws Exception
  {
    // The argument, the initialization result, is ignored. The captured transform and executor go
    // to ManagedDataStore.updateStore.
    return store.updateStore(transform, executor);
  }
}
