/*
 * Runs pooled tasks and brackets each one with a trace sample when hooks are given: beforeExecute
 * starts a sample and parks it on the task, and afterExecute takes it back and ends it. Pool
 * termination is forwarded to a listener.
 */
package com.google.android.libraries.navigation.internal.threading;

import androidx.annotation.Nullable;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** A Thread Pool that calls the supplied hooks before and after each task. */
final class HookedThreadPoolExecutor extends ThreadPoolExecutor {

  @Nullable private final TraceSpan hooks;
  private final PooledScheduledExecutor terminationListener;

  HookedThreadPoolExecutor(
      PooledScheduledExecutor terminationListener,
      int corePoolSize,
      int maximumPoolSize,
      long keepAliveTime,
      TimeUnit unit,
      BlockingQueue<Runnable> workQueue,
      ThreadFactory threadFactory,
      @Nullable TraceSpan hooks) {
    // Idle threads above the core size are not kept alive.
    super(corePoolSize, maximumPoolSize, 0L, unit, workQueue, threadFactory);
    this.terminationListener = terminationListener;
    this.hooks = hooks;
  }

    @Override
    public final void beforeExecute(Thread t, Runnable r) {
        if (hooks != null) {
            // When hooks are set, every Runnable this pool runs must be a BaseExecutor.Task, or
            // this cast throws.
            BaseExecutor.Task task = (BaseExecutor.Task) r;
            task.exchangeSample(hooks.startSample(task.labelSupplier.get(), task.source));
        }
    }

  @Override
  public final void afterExecute(Runnable r, @Nullable Throwable t) {
    if (hooks != null) {
      // Exchanging in null clears the task's slot while handing the started sample to endSample.
      hooks.endSample(((BaseExecutor.Task) r).exchangeSample((TraceSpan.Sample) null));
    }
  }

  @Override
  public final void terminated() {
    terminationListener.onTerminated();
  }
}
