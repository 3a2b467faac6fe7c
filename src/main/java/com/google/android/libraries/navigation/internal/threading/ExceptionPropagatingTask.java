package com.google.android.libraries.navigation.internal.threading;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * A {@link FutureTask}, except that exceptions are always rethrown after storing them in the
 * future.
 */
final class ExceptionPropagatingTask<V> extends FutureTask<V> {

  /**
   * The result is what get returns after the runnable completes normally.
   */
  public ExceptionPropagatingTask(Runnable runnable, V result) {
    super(runnable, result);
  }

  /** Sets the result of this task. */
  public final void complete(V result) {
    set(result);
  }

  /** Sets the exception of this task. */
  @Override
  public final void setException(Throwable failure) {
    super.setException(failure);
  }

  @Override
  public final void done() {
    // The default implementation does nothing here, and the exception is stored in the future.
    // We also want to rethrow the exception so that it is uncaught (and forwarded to the
    // runtime's UncaughtExceptionHandler).

    // Don't do anything for cancelled tasks.
    if (isCancelled()) {
      return;
    }

    Throwable throwable = null;
    try {
      // this never blocks because the task is complete
      get();
    } catch (ExecutionException executionException) {
      // The task's own failure is the cause of the ExecutionException.
      throwable = executionException.getCause();
    } catch (Throwable t) {
      // Any other throwable from get is treated as the failure itself.
      throwable = t;
    }
    // FutureTask ignores setException once the task has completed, so the stored outcome is
    // unchanged. Throwing from done propagates out of run to the executing thread.
    if (throwable != null) {
      // this future is complete exceptionally, store the exception
      setException(throwable);

      // if the Throwable is a WrappedRuntimeException, just pitch it
      if (throwable instanceof WrappedRuntimeException) {
        throw (WrappedRuntimeException) throwable;
      }

      // otherwise wrap it in a WrappedRuntimeException and rethrow
      throw new WrappedRuntimeException(throwable);
    }
  }
}
