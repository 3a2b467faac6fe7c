/*
 * Wraps a DataStore so that every update waits for an initialization run and then reaches the
 * store in submission order. updateData asks initSequencer for the initialization future, which
 * comes from running InitializeStoreCallable over the initializers list. That list starts with a
 * StoreResetCallback, so the store's own initialize callable in updateSequencer runs before any
 * other initializer. Updates are queued on serialExecutor behind that future and end in
 * updateStore, which calls the wrapped store's update. The initializers list is shared with
 * InitializeStoreCallable and is read and replaced only under lock.
 */
package com.google.android.libraries.navigation.internal.datastore;

import com.google.android.libraries.navigation.internal.base.Function2;
import com.google.android.libraries.navigation.internal.zr.TrialCache;
import com.google.android.libraries.navigation.internal.concurrent.AsyncCallable;
import com.google.android.libraries.navigation.internal.concurrent.DirectExecutor;
import com.google.android.libraries.navigation.internal.concurrent.FutureFunction;
import com.google.android.libraries.navigation.internal.concurrent.FutureTransformer;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.concurrent.TaskSequencer;
import com.google.android.libraries.navigation.internal.tracing.NestedSpan;
import com.google.android.libraries.navigation.internal.tracing.NoOpTracer;
import com.google.android.libraries.navigation.internal.tracing.OptimizationFlags;
import com.google.android.libraries.navigation.internal.tracing.PermissionPropagator;
import com.google.android.libraries.navigation.internal.tracing.RestrictedApiPermission;
import com.google.android.libraries.navigation.internal.tracing.Tracer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Manages a data store instance: runs its initializers once and queues updates behind them.
 *
 */

class ManagedDataStore<T>
{
    /**
     * Runs the initializers of the store.
     */
    private final TrialCache<?> initSequencer;

    /**
     * The instance that this wraps.
     */
    public final DataStore<T> store;

    /**
     * The friendly name to use for the store.
     */
    public final String name;

    /**
     * Class to notify about updates.
     */
    private final StoreLifecycle notifier;

    private final ListenableFuture<String> nameFuture;

    /**
     * Runs the store's own initialization.
     */
    public final TrialCache<Void> updateSequencer;

    /**
     * Runs the updates of this store one after another.
     */
    private final TaskSequencer serialExecutor;

    /**
     * Object used for tracing.
     */
    public final Tracer tracer;

    /**
     * List of initializers to invoke serially to initialize the store.
     */
    public List<FutureFunction<StoreTransaction<T>, ?>> initializers;

    /**
     * Guards {@link #initializers}.
     */
    public final Object lock = new Object();

    public ManagedDataStore(DataStore<T> store, StoreLifecycle notifier,
                            ListenableFuture<String> nameFuture, boolean enableTracing)
    {
        // The list must be mutable here so addInitializer can add to it until the first
        // initialization run swaps it for an empty list.
        initializers = new ArrayList<>();
        this.store = store;
        this.notifier = notifier;
        this.nameFuture = nameFuture;
        this.name = store.getName();
        this.initSequencer = new TrialCache<>(new InitializeStoreCallable(this),
            DirectExecutor.INSTANCE);
        this.updateSequencer = new TrialCache<>(store.initialize(),
            DirectExecutor.INSTANCE);
        this.serialExecutor = new TaskSequencer();
        this.tracer = enableTracing
            ? new OptimizationFlags()
            : new NoOpTracer();
        // Registered before anything else, so it is the first initializer in the chain: an
        // initialization run first reruns the store's own initialize callable through
        // updateSequencer, and later initializers start only after that succeeds.
        this.addInitializer(new StoreResetCallback(this));
    }

    /**
     * Only works before the first initialization run takes the list, or after a run that failed
     * put its failed initializers back. Otherwise the list is Collections.emptyList(), and add
     * throws UnsupportedOperationException.
     */
    public void addInitializer(FutureFunction<StoreTransaction<T>, ?> initializer)
    {
        synchronized (lock) { this.initializers.add(initializer); }
    }

    /**
     * Adapts a synchronous updater to the asynchronous path. The result of updater.apply is
     * wrapped in an already completed future, and an exception it throws leaves apply by throwing.
     * The update is then queued like any other through updateData.
     */
    public ListenableFuture<Void> transformAsync(
      final Function2<? super T, T> updater, Executor exec)
    {
        FutureFunction<T, T> asyncUpdater =
            PermissionPropagator.propagateFunction(new FutureFunction<T, T>() {
                @Override
                public ListenableFuture<T> apply(T result) throws Exception
                {
                    return FutureUtils.immediateFuture(updater.apply(result));
                }
        });
        return updateData(asyncUpdater, exec);
    }

    public ListenableFuture<Void> updateData(
            final FutureFunction<? super T, T> transform, final Executor exec)
    {
        NestedSpan subspan = tracer.beginSpan("Update " + name, RestrictedApiPermission.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
        ListenableFuture<Void> result;
        try
        {
            NestedSpan subspan2 = subspan;
            // The queued update below waits on this future, so no transform reaches the store
            // before the initializers have completed.
            final ListenableFuture<?> initializationComplete = initSequencer.retry();

            // Wait until the initialization has completed. Then, use the serial executor to enqueue the update.
            serialExecutor.submitAsync(
              new ResultSupplier(initializationComplete), DirectExecutor.INSTANCE);
            // Queued second, this task also waits on initializationComplete and then hands the
            // transform to the wrapped store through StoreUpdateCallable and updateStore. If
            // initialization fails, transformAsync fails this future without calling the
            // transform.
            ListenableFuture<Void> future = serialExecutor.submitAsync(PermissionPropagator.propagateCallable(
              new AsyncCallable<Void>() {
                @Override
                public ListenableFuture<Void> call() throws Exception
                {
                    return FutureTransformer.transformAsync(initializationComplete,
                      PermissionPropagator.propagateFunction(new StoreUpdateCallable(ManagedDataStore.this, transform, exec)),
                      DirectExecutor.INSTANCE);
                }
            }), DirectExecutor.INSTANCE);
            // Cancelling the returned update future also cancels the initialization future it
            // waits on.
            FutureUtils.propagateCancellation(future, initializationComplete);

            FutureUtils.nonCancellationPropagating(nameFuture);
            // The notifier hears of the update when it is queued, before it has run or finished.
            notifier.onUpdate();
            // endWhenDone ties the span to the update future; what it returns, not future itself,
            // goes back to the caller.
            result = subspan2.endWhenDone((future));
        }
        catch (Throwable serr) {
            // If anything above throws, the span is closed here, and a failure while closing is
            // attached to the original throwable as suppressed before that throwable is rethrown.
            if (subspan != null) {
                try {
                    subspan.close();
                } catch (Throwable ignore) {
                    ThrowableSuppressorCompat.addSuppressed(serr, ignore);
                }
            }
            throw serr;
        }
        subspan.close();
        return result;
    }

    /**
     * Reached from StoreUpdateCallable once a queued update's turn comes, and from
     * StoreTransactionImpl for updates made inside initializers. The raw FutureFunction is
     * assigned to a typed one without a check, so a transform of the wrong type fails only when
     * the store applies it.
     */
    public final ListenableFuture updateStore(FutureFunction transform, Executor exec)
    throws Exception
    {
        FutureFunction<T, T> transformUnchecked = transform;
        return store.update(transformUnchecked, exec);
    }
}
