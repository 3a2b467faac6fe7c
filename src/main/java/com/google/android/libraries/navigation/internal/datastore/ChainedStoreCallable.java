package com.google.android.libraries.navigation.internal.datastore;

import com.google.android.libraries.navigation.internal.concurrent.FutureFunction;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Callback used by {@link StoreTransactionImpl} to chain store updates.
 *
 */
public final class ChainedStoreCallable implements FutureFunction
{
  /**
   * The store to use.
   */
  private StoreTransactionImpl store;

  /**
   * The transform to apply.
   */
  private FutureFunction transform;

  /**
   * The executor.
   */
  private Executor executor;

  public ChainedStoreCallable(StoreTransactionImpl store,  FutureFunction transform,
                             Executor executor)
  {
    this.store = store;
    this.transform = transform;
    this.executor = executor;
  }

  @Override
  public final ListenableFuture apply(Object obj) throws Exception
  {
    // The argument, the store's initialization result, is ignored; the captured transform goes
    // straight to the store.
    return store.updateStore(transform, executor);
  }
}
