/*
 * Runs an async callable with retries and stores a success in resultFuture, after which retry()
 * returns that future directly. Each retry() chains onto the one before it through a fallback that
 * starts a new attempt when the earlier chain fails, and hands back a TrialFuture. packedCount
 * packs two 32-bit counters into one long: the high half is the current attempt number and the low
 * half counts retries not yet released. Releasing the last outstanding TrialFuture advances the
 * attempt number, after which trials from older numbers are cancelled or refused.
 */
package com.google.android.libraries.navigation.internal.zr;

import com.google.android.libraries.navigation.internal.abh.AsyncCallable;
import com.google.android.libraries.navigation.internal.abh.DirectExecutor;
import com.google.android.libraries.navigation.internal.abh.ExecutorUtils;
import com.google.android.libraries.navigation.internal.abh.FutureTransforms;
import com.google.android.libraries.navigation.internal.abh.FutureUtils;
import com.google.android.libraries.navigation.internal.abh.ListenableFuture;
import com.google.android.libraries.navigation.internal.abh.SettableResultFuture;
import com.google.android.libraries.navigation.internal.zs.CallableWrappers;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class TrialCache<T> {
  private final AtomicLong packedCount;
  public final AtomicReference<Trial<T>> currentTrial;
  private final AtomicReference<ListenableFuture<T>> previousTrial;
  private final Executor executor;
  private final SettableResultFuture<T> resultFuture;
  public final CallableHolder<T> holder;

  private final int nextAttemptNumber() {
    long oldVal;
    int incr;
    do {
      oldVal = this.packedCount.get();
      // Returns the current attempt number without advancing it and adds one to the low count;
      // from the start state it returns Integer.MIN_VALUE and the low half becomes MIN_VALUE + 1.
      incr = (int) (oldVal >>> 32);
    } while (!this.packedCount.compareAndSet(
        oldVal, packCount(incr, ((int) oldVal + 1))));
    return incr;
  }

  public final ListenableFuture<T> retry() {
    if (resultFuture.isDone()) {
      return resultFuture;
    }
    int incr = nextAttemptNumber();
    SettableResultFuture<T> future = new SettableResultFuture<T>();
    ListenableFuture<T> previous = previousTrial.getAndSet(future);
    ListenableFuture<T> chainedFuture =
        chain(
            previous,
            incr);
    future.setFuture(chainedFuture);
    TrialFuture<T> outerFuture = new TrialFuture<>(this, incr);
    // Forward the chained outcome to the outer future; a success is also
    // stored as the final result.
    future.addListener(
        () -> {
          T maybeResult;
          try {
            maybeResult = FutureUtils.getDone(future);
          } catch (Throwable e) {
            outerFuture.setFuture(future);
            return;
          }
          resultFuture.set(maybeResult);
          outerFuture.setFuture(resultFuture);
        },
        DirectExecutor.INSTANCE);

    return outerFuture;
  }

  public final boolean release() {
    long oldVal;
    int refCount;
    int attempt;
    boolean store;
    do {
      oldVal = packedCount.get();
      // The low half is the outstanding count and starts at MIN_VALUE; a count already at
      // MIN_VALUE means nothing is left to release.
      refCount = (int) oldVal;
      attempt = (int) (oldVal >>> 32);
      if (refCount == Integer.MIN_VALUE) {
        throw new AssertionError("Refcount is: " + oldVal);
      }
      // -MAX_VALUE equals MIN_VALUE + 1, meaning exactly one is outstanding; releasing that last
      // one advances the attempt number, for example from MIN_VALUE to MIN_VALUE + 1, and returns
      // true.
      store = refCount == -Integer.MAX_VALUE;
      if (store) {
        attempt++;
      }
      refCount--;
    } while (!packedCount.compareAndSet(oldVal, packCount(attempt, refCount)));
    return store;
  }

  public final ListenableFuture<T> attempt(int attemptNumber) {
    // A newer attempt has already been started.
    int pendingAttempt = (int) (packedCount.get() >>> 32);
    if (pendingAttempt > attemptNumber) {
      return FutureUtils.cancelledFuture();
    }
    Trial<T> trial = new Trial<T>(attemptNumber);
    for (; ; ) {
      Trial<T> oldTrial = currentTrial.get();
      // Never replaces a trial from a newer attempt; the loop runs again only when another thread
      // changed currentTrial between the read and the CAS.
      if (oldTrial != null && Trial.getAttemptNumber(oldTrial) > attemptNumber) {
        return FutureUtils.cancelledFuture();
      }
      if (currentTrial.compareAndSet(oldTrial, trial)) {
        break;
      }
    }
    // Check again after publishing the trial, since a release may have
    // advanced the attempt counter in between.
    pendingAttempt = (int) (packedCount.get() >>> 32);
    if (pendingAttempt > attemptNumber) {
      trial.cancel(true);
      currentTrial.compareAndSet(trial, null);
      return trial;
    }
    // Read through the holder, whose references are cleared once the result
    // is set.
    {
      CallableHolder<T> holder = this.holder;
      AsyncCallable<T> callable = holder.callable;
      Executor executor = holder.executor;
      // Null references mean the holder was cleared after a success, so the trial just follows the
      // stored result.
      if (callable != null && executor != null) {
        AsyncCallable<T> wrappedCallable = CallableWrappers.wrap(callable);
        ListenableFuture<T> inputFuture = FutureUtils.submitAsync(wrappedCallable, executor);
        trial.setFuture(inputFuture);
      } else {
        trial.setFuture(resultFuture);
      }
    }
    return trial;
  }

  private ListenableFuture<T> chain(ListenableFuture<T> previous, int incr) {
    ListenableFuture<T> next;
    // The first retry runs attempt directly through DirectExecutor; later ones attach a
    // RetryFunction that runs on the sequential executor when the previous chain fails with a
    // Throwable.
    if (previous == null) {
      next =
          FutureUtils.submitAsync(
              CallableWrappers.wrap(
                  (AsyncCallable<T>)
                      () -> {
                        return attempt(incr);
                      }),
              DirectExecutor.INSTANCE);
    } else {
      next =
          FutureTransforms.catching(
              previous,
              Throwable.class,
              CallableWrappers.wrap(new RetryFunction(this, incr)),
              executor);
    }
    return next;
  }

  private static long packCount(int high, int low) {
    // Masking keeps a negative low half from sign-extending into the high bits:
    // packCount(MIN_VALUE, MIN_VALUE) is 0x8000000080000000, while without the mask the high half
    // would read -1.
    return (((long) high) << 32) | (low & 0xffffffffL);
  }

  public TrialCache(AsyncCallable<T> callable, Executor executor) {
    // Both halves start at MIN_VALUE, so the first attempt number is MIN_VALUE and the count reads
    // as zero outstanding.
    this.packedCount = new AtomicLong(packCount(Integer.MIN_VALUE, Integer.MIN_VALUE));
    this.currentTrial = new AtomicReference<>(null);
    this.previousTrial = new AtomicReference<>(null);
    // used for stopping the 'chain' if parents have already succeeded.
    this.resultFuture = new SettableResultFuture<>();
    Executor sequentialExecutor = ExecutorUtils.newSequentialExecutor(DirectExecutor.INSTANCE);
    this.executor = sequentialExecutor;
    // Takes the constructor's executor parameter, not the sequential one, so the callable itself
    // runs on the caller's executor.
    this.holder = new CallableHolder<>(callable, executor);
    resultFuture.addListener(holder, DirectExecutor.INSTANCE);
  }
}
