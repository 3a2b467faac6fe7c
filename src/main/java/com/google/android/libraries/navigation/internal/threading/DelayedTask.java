package com.google.android.libraries.navigation.internal.threading;

import com.google.android.libraries.navigation.internal.collect.ComparisonChain;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.Objects;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/** A Runnable which can be delayed for scheduling. It contains a nested runnable. */
final class DelayedTask implements Delayed, Runnable {
  private static final Logger2 logger = Logger2.forClassName("com/google/android/libraries/navigation/internal/lh/ba");

  /**
   * Shared by all instances. It orders tasks with equal trigger times by creation order.
   */
  private static final AtomicLong sequenceCounter = new AtomicLong();

  private final ExecutorHook key;
  private final Clock2 clock;
  private final long startTime;
  private final long triggerTime;
  private final long sequenceNumber;
  private final String name;

  /** The Runnable that run() calls are forwarded to. */
  public final TracingRunnable delegate;

  /**
   * Constructs a new DelayedTask.
   *
   * @param key a key representing the executor on which the task was submitted
   * @param delegate The Runnable to run when this task is unparked.
   * @param clock The Clock2 with which to compute wall time.
   * @param delayMillis The number of milliseconds to wait before running.
   */
  public DelayedTask(ExecutorHook key, Runnable delegate, Clock2 clock, long delayMillis) {
    this.clock = Objects.requireNonNull(clock);

    this.startTime = clock.currentTimeMillis();
    // A delay of zero marks the task as immediately due.
    this.triggerTime = delayMillis != 0L ? startTime + delayMillis : 0L;
    this.name = "";
    this.key = key;
    // An existing TracingRunnable is used as is, not wrapped a second time.
    this.delegate = (delegate instanceof TracingRunnable) ? (TracingRunnable) delegate : TracingRunnable.wrap(delegate);
    this.sequenceNumber = sequenceCounter.getAndIncrement();
  }

  @Override
  public long getDelay(TimeUnit unit) {
    // A zero trigger time is always due, without reading the clock.
    if (triggerTime == 0L) {
      return 0L;
    }
    // For example, trigger 10250 at now 10100 gives 150 ms. Past the trigger, the result is
    // negative, meaning overdue.
    long delayInMillis = triggerTime - clock.currentTimeMillis();
    return unit.convert(delayInMillis, TimeUnit.MILLISECONDS);
  }

  @Override
  public void run() {
    clock.currentTimeMillis();
    delegate.run();
    clock.currentTimeMillis();
  }

  @Override
  public int compareTo(Delayed other) {
    return compareDelayed(other);
  }

  public int compareDelayed(Delayed delayedTask) {
    // The argument must be a DelayedTask or a ListenableFuture, which is unwrapped to its task.
    DelayedTask otherTask = delayedTask instanceof ListenableFuture ? ((ListenableFuture<?>) delayedTask).task : (DelayedTask) delayedTask;
    // The sequence number breaks ties, so distinct tasks never compare equal and equal trigger
    // times run first-in first-out.
    return ComparisonChain.START
        .compare(triggerTime, otherTask.triggerTime)
        .compare(sequenceNumber, otherTask.sequenceNumber)
        .result();
  }

  @Override
  public String toString() {
    return super.toString();
  }
}
