package com.google.android.libraries.navigation.internal.datastore;

import com.google.android.libraries.navigation.internal.concurrent.FutureFunction;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;

/**
 * Asynchronous function that passes two futures to {@link DataStoreImpl#combine}.
 *
 */
public final class CombinedStoreCallable implements FutureFunction
{

  /**
   * The outer store.
   */
  private DataStoreImpl store;

  /**
   * The input first future.
   */
  private ListenableFuture first;

  /**
   * The input second future.
   */
  private ListenableFuture second;

  /**
   * @param store the outer data store instance.
   * @param first the input first future.
   * @param second the input second future.
   */
  public CombinedStoreCallable(DataStoreImpl store, ListenableFuture first, ListenableFuture second)
  {
    this.store = store;
    this.first = first;
    this.second = second;
  }

  @Override
  public final ListenableFuture apply(Object obj) throws Exception
  {
    // The argument is ignored; every call combines the same two captured futures.
    return store.combine(first, second);
  }
}
