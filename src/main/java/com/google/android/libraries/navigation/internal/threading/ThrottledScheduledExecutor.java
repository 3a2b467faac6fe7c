/*
 * Limits how many tasks run at once on a delegate executor. enqueue adds tasks to a priority
 * queue, and drainQueue hands ready ones to the delegate while fewer than maxConcurrency are
 * active. For a head task whose delay has not run out, a single timeout on the scheduler calls
 * drainQueue once it is due. Each completion, through a listener, lowers the active count and
 * drains again. The drainingThread slot and a per-thread reentrancy flag keep draining to one
 * thread at a time, and the queue's monitor guards all queue access.
 */
package com.google.android.libraries.navigation.internal.threading;

import androidx.compose.foundation.b_2;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.closeables.Scope;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.concurrent.DirectExecutor;
import com.google.android.libraries.navigation.internal.scopes.Scopes;

import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

final class ThrottledScheduledExecutor extends BaseExecutor {

  private final int maxConcurrency;

  private final ExecutorHook listener;

  private final BaseExecutor delegate;

  private final ScheduledExecutorService scheduler;

  /**
   * Ordered by Task's natural ordering; drainQueue looks only at the head. All access is inside
   * synchronized (queue).
   */
  private final PriorityQueue<Task<?>> queue;

  private final ThreadLocal<Boolean> reentrancyFlag;

  /**
   * The thread that last entered drainQueue. A newer caller overwrites it, which makes an earlier
   * thread leave its loop, so only the latest caller keeps spinning.
   */
  private final AtomicReference<Thread> runningThread;

  /**
   * Only the thread that moves this from null to itself may examine the queue and dispatch, one
   * head task per loop pass.
   */
  private final AtomicReference<Thread> drainingThread;

  /**
   * Tasks handed to the delegate and not yet complete. drainQueue raises it under the queue lock
   * before dispatch, and onTaskComplete lowers it.
   */
  private final AtomicInteger activeCount;

  private final AtomicReference<ScheduledFuture<?>> timeoutFuture;

  /**
   * The not-yet-due task that the current timeout is armed for. rescheduleTimeout sets it together
   * with timeoutFuture, so both are null or both are set.
   */
  private final AtomicReference<Task<?>> pendingTask;

  /**
   * Changed from false only by compareAndSet, so onTerminated runs at most once.
   */
  private final AtomicBoolean terminated;

  public ThrottledScheduledExecutor(
      String name,
      int maxConcurrency,
      BaseExecutor delegate,
      ScheduledExecutorService scheduler,
      ExecutorHook listener,
      TraceSpan traceSpan) {
    super(name, delegate.config, scheduler, traceSpan);
    terminated = new AtomicBoolean();
    runningThread = new AtomicReference<>(null);
    drainingThread = new AtomicReference<>(null);
    this.maxConcurrency = maxConcurrency;
    queue = new PriorityQueue<Task<?>>();
    reentrancyFlag = new ReentrancyFlag();
    this.delegate = delegate;
    this.scheduler = scheduler;
    activeCount = new AtomicInteger();
    timeoutFuture = new AtomicReference<>(null);
    pendingTask = new AtomicReference<>(null);
    this.listener = listener;
    Checks.checkArgument(maxConcurrency > 0);
  }

  /**
   * Called after drainQueue has polled the task and counted it active. If a timeout was armed for
   * this task, it is cancelled because the task is now running.
   */
  private final void executeTask(Task<?> task) {
    if (task == pendingTask.get()) {
      rescheduleTimeout(null);
    }
    // DirectExecutor runs onTaskComplete on the thread that finishes the task, which frees a slot
    // and drains again.
    task.addListener(this::onTaskComplete, DirectExecutor.INSTANCE);
    task.attachExecutor(this);
    if (listener != null) {
      task.attachHook(listener);
    }
    delegate.execute(task);
  }

  /**
   * Keeps at most one delayed drain armed. If the target differs from the pending task, it cancels
   * the old timeout without interrupting, then schedules drainQueue after the new task's remaining
   * delay; null only cancels. Passing the task that is already pending does nothing, so repeated
   * drains do not stack timers.
   */
  private final void rescheduleTimeout(Task<?> task) {
    Task<?> existingTask = pendingTask.get();
    if (task != existingTask) {
      if (existingTask != null) {
        Object built = Checks.checkNotNull(timeoutFuture.get());
        ((ScheduledFuture<?>) built).cancel(false);
      }

      pendingTask.set(task);
      AtomicReference<ScheduledFuture<?>> ref = timeoutFuture;
      ScheduledFuture<?> localFuture;

      if (task != null) {
        ScheduledExecutorService scheduler = this.scheduler;
        Runnable job = this::drainQueue;
        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        // Example: a task due in 5 ms gives 5,000,000 here, so drainQueue runs about 5 ms later
        // and then finds the task ready.
        long delay = task.getDelay(timeUnit);
        localFuture = scheduler.schedule(job, delay, timeUnit);
      } else {

        localFuture = null;
      }

      ref.set(localFuture);
    }
  }

  /**
   * Terminates only when shut down, with zero active tasks and an empty queue, and checks the
   * queue under its lock. Called after shutdown, after shutdownNow and after every completion.
   */
  private final void terminateIfIdle() {
    boolean isShutdown = isShutdown();
    if (isShutdown) {
      final AtomicInteger activeRef = activeCount;
      int activeCount = activeRef.get();
      if (activeCount == 0) {
        synchronized (queue) {
          PriorityQueue<?> queue = ThrottledScheduledExecutor.this.queue;
          boolean isEmpty = queue.isEmpty();
          if (isEmpty) {
            AtomicBoolean ref = terminated;
            isShutdown = ref.compareAndSet(false, true);
            if (isShutdown) {
              onTerminated();
            }
          }
        }
      }
    }
  }

  @Override
  public final void enqueue(Task<?> task) {
    // Rejects tasks once the executor is shut down. Otherwise it queues the task and drains at
    // once on the caller's thread.
    boolean isShutdown = isShutdown();
    if (isShutdown) {
      String str = name;
      String concatString = b_2.b((String) "Executor is shut down: ", str);
      RuntimeException runtimeException = new RejectedExecutionException(concatString);
      throw runtimeException;
    }
    synchronized (ThrottledScheduledExecutor.this.queue) {
      queue.offer(task);
    }
    drainQueue();
  }

  @Override
  public final void onShutdown() {
    super.onShutdown();
    delegate.detach(this);
    terminateIfIdle();
  }

  /**
   * Each loop pass looks at the queue head under the lock. It drops done tasks and stops on an
   * empty queue or at the concurrency limit. It dispatches a due task, or arms a timeout for a
   * task that is not yet due and stops. executeTask runs outside the queue lock but while this
   * thread still holds the drain slot.
   */
  public final void drainQueue() {
    Thread thread = Thread.currentThread();
    // A nested call on this thread, such as a task that completes synchronously inside
    // executeTask, returns at once; the outer loop sees the freed slot on its next pass.
    if (enterReentrant(true)) {
      return;
    }
    try {
      try (Scope scope = Scopes.enter()) {
        runningThread.set(thread);
        boolean stop = false;
        // Spin for the drain slot while this thread still owns the run; give up once another
        // thread has taken it over.
        while (!stop && thread == runningThread.get()) {
          // Spins instead of blocking while another thread holds the slot.
          if (!drainingThread.compareAndSet(null, thread)) {
            continue;
          }
          try {
            Task<?> task;
            synchronized (queue) {
              task = queue.peek();
              // An empty queue needs no timeout, so any armed one is cancelled.
              if (task == null) {
                rescheduleTimeout(null);
                stop = true;
              } else if (task.isDone()) {
                Checks.checkState(queue.remove(task));
                if (task == pendingTask.get()) {
                  rescheduleTimeout(null);
                }
                task = null;
              } else if (activeCount.get() >= maxConcurrency) {
                rescheduleTimeout(null);
                stop = true;
                task = null;
              } else if (task.getDelay(TimeUnit.NANOSECONDS) <= 0L) {
                Checks.checkState(task == queue.poll());
                activeCount.incrementAndGet();
              } else {
                // The head is not due yet, so a drain is armed for its delay and this pass stops.
                rescheduleTimeout(task);
                stop = true;
                task = null;
              }
            }
            if (task != null) {
              executeTask(task);
            }
          } finally {
            drainingThread.set(null);
          }
        }
      }
    } finally {
      // Runs only in the outermost call, since a nested call returns before this try and never
      // clears the flag.
      reentrancyFlag.set(Boolean.FALSE);
      // Clears ownership only if no later thread has taken it over.
      runningThread.compareAndSet(thread, null);
    }
  }

  /**
   * Runs on the thread that completed a task. The checkState fails if completions outnumber
   * dispatches.
   */
  public final void onTaskComplete() {
    final AtomicInteger activeRef = activeCount;
    int activeCount = activeRef.getAndDecrement();
    Checks.checkState(activeCount > 0);
    drainQueue();
    terminateIfIdle();
  }

  @Override
  public final List<Runnable> shutdownNow() {
    super.shutdownNow();
    ImmutableList asWillSerializeList;
    synchronized (queue) {
      asWillSerializeList = ImmutableList.copyOf(queue);
      queue.clear();
    }
    terminateIfIdle();
    return asWillSerializeList;
  }

  /**
   * Returns the flag's previous value for this thread and leaves it set to true.
   */
  private final boolean enterReentrant(boolean reentrant) {
    boolean alreadyReentrant = ((Boolean) reentrancyFlag.get()).booleanValue();
    reentrancyFlag.set(Boolean.valueOf(true));
    return alreadyReentrant;
  }

  @Override
  public final boolean isOnExecutor() {
    return ExecutorHook.isOnExecutor(this);
  }
}
