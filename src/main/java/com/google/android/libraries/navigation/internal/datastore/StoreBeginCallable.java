/*
 * Adapts DataStoreImpl.begin to the FutureFunction interface so that it can be chained after
 * another future.
 */
package com.google.android.libraries.navigation.internal.datastore;

import com.google.android.libraries.navigation.internal.concurrent.FutureFunction;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;

/**
 * Asynchronous function that calls {@link DataStoreImpl#begin()}.
 *
 */
public final class StoreBeginCallable implements FutureFunction
{

  /**
   * The parent method to callback.
   */
  private DataStoreImpl store;

  public StoreBeginCallable(DataStoreImpl store) { this.store = store; }

  @Override public final ListenableFuture apply(Object obj) throws Exception
  {
    // The input value is ignored; the result is whatever future begin returns, and any exception
    // it throws leaves apply.
    return store.begin();
  }
}
