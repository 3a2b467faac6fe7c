package com.google.android.libraries.navigation.internal.datastore;

import com.google.android.libraries.navigation.internal.concurrent.DirectExecutor;
import com.google.android.libraries.navigation.internal.concurrent.FutureFunction;
import com.google.android.libraries.navigation.internal.concurrent.FutureTransformer;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.tracing.PermissionPropagator;

import java.util.concurrent.Executor;

/**
 * Used inside initializers for {@link DataStore}s to update the store after its own
 * initialization has run.
 *
 */
final class StoreTransactionImpl implements StoreTransaction
{
  private final ManagedDataStore store;

  /**
   * Performs an update to the data store after the store's own initialization.
   *
   * @param callback the transform to apply to the store.
   * @param exec the executor to execute the callback on.
   * @return a future for the callback.
   */
  @Override
  public final ListenableFuture update(FutureFunction callback, Executor exec)
  {
    store.tracer.currentSpan();
    // Waits only for the store's own initialization, not for initSequencer, whose result includes
    // this initializer's own future. Cancelling the returned update is not passed on to that
    // shared initialization.
    ListenableFuture future = FutureUtils.nonCancellationPropagating(store.updateSequencer.retry());
    return FutureTransformer.transformAsync(future,
                            PermissionPropagator.propagateFunction(new ChainedStoreCallable(this, callback, exec)),
                            DirectExecutor.INSTANCE);
  }

  /**
   * Applies the given transform to the wrapped store.
   */
  public final ListenableFuture updateStore(FutureFunction callback, Executor exec) throws Exception
  {
    // Goes straight to the store rather than through ManagedDataStore.updateData, so it is not
    // queued behind the initializers it belongs to.
    return store.updateStore(callback, exec);
  }

  public StoreTransactionImpl(ManagedDataStore store)
  {
    this.store = store;
  }
}
