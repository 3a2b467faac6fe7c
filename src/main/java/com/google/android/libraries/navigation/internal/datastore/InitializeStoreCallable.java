package com.google.android.libraries.navigation.internal.datastore;

import com.google.android.libraries.navigation.internal.concurrent.AsyncCallable;
import com.google.android.libraries.navigation.internal.concurrent.DirectExecutor;
import com.google.android.libraries.navigation.internal.concurrent.FutureFunction;
import com.google.android.libraries.navigation.internal.concurrent.FutureTransformer;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.tracing.NestedSpan;
import com.google.android.libraries.navigation.internal.tracing.RestrictedApiPermission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable invoked to initialize a store.
 *
 */
final class InitializeStoreCallable implements AsyncCallable
{
    /**
     * List of initializers to invoke serially to initialize the store.
     */
    private List<FutureFunction> pending;

    /**
     * The store to initialize this service with.
     */
    private final ManagedDataStore store;

    public InitializeStoreCallable(ManagedDataStore store)
    {
        this.store = store;
    }

    @Override
    public final ListenableFuture call() throws Exception
    {
        NestedSpan subspan =
            store.tracer.beginSpan("Initialize " + store.name,
              RestrictedApiPermission.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
        ListenableFuture result;
        try
        {
            NestedSpan subspan2 = subspan;
            synchronized (store.lock)
            {
                // The list is taken only if no run is in progress, so a concurrent call reuses the
                // same pending list. The store's list is left empty, so later runs apply only
                // initializers that failed in this run or were added since.
                if (pending == null)
                {
                    pending = store.initializers;
                    store.initializers = Collections.emptyList();
                }
            }
            List<ListenableFuture<?>> futures = new ArrayList<>(pending.size());
            // One transaction is shared by all initializers of this run.
            final StoreTransaction transaction = new StoreTransactionImpl(store);
            ListenableFuture<?> previous = FutureUtils.immediateFuture(null);
            for (final FutureFunction callback : pending)
            {
                try
                {
                    // Each initializer starts only after the previous one has succeeded, in list
                    // order. A failure, including a synchronous throw, fails the remaining
                    // initializers too, so they are kept for the next run.
                    previous = FutureTransformer.transformAsync(previous, new FutureFunction() {
                        public ListenableFuture apply(Object unused) throws Exception
                        {
                            return callback.apply(transaction);
                        }
                    }, DirectExecutor.INSTANCE);
                }
                catch (Exception e) { previous = FutureUtils.immediateFailedFuture(((e))); }
                futures.add(previous);
            }

            // The combined future waits for every initializer, and only then is pending cleared.
            result = subspan2.endWhenDone(FutureUtils.whenAllComplete((futures)).call(new Callable<Object>() {
                public Object call() throws Exception
                {
                    // Cleared under the lock, so the next run takes the store's list again instead
                    // of reusing this one.
                    synchronized (store.lock)
                    {
                        List<FutureFunction> failed = new ArrayList<>();
                        Exception first = null;
                        for (int i = 0; i < futures.size(); i++)
                        {
                            try { futures.get(i).get(); }
                            catch (Exception e)
                            {
                                failed.add(pending.get(i));
                                if (first == null) { first = e; }
                            }
                        }
                        if (first != null)
                        {
                            failed.addAll(store.initializers);
                            store.initializers = failed;
                        }
                        pending = null;
                        if (first != null) { throw first; }
                    }
                    return null;
                }
            }, DirectExecutor.INSTANCE));
        }
        catch (Throwable serr)
        {
            // On failure the span is still closed, and any error from closing it is attached as
            // suppressed.
            if (subspan != null)
            {
                try
                {
                    subspan.close();
                }
                catch (Throwable ignore)
                {
                    ThrowableSuppressor.addSuppressed(serr, ignore);
                }
            }
            throw serr;
        }
        subspan.close();
        return result;
    }
}
