/*
 * Batches loggable events before upload. logEvent filters and samples each event, then, through
 * ao_2.a on the scheduler, appends it to a lock-guarded list. A full list becomes one
 * ClearcutEvent for the uploader. flushPending sends any partial batch and runs on each activity
 * pause, because the constructor registers this object with the lifecycle registry. pendingCount
 * links the two paths.
 */
package com.google.android.libraries.navigation.internal.eventlogging;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.abh.ao_2;
import com.google.android.libraries.navigation.internal.abh.aw;
import com.google.android.libraries.navigation.internal.abh.ba_2;
import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.abh.p_2;
import com.google.android.libraries.navigation.internal.agw.a_2;
import com.google.android.libraries.navigation.internal.xl.ExecutorBridge;
import com.google.android.libraries.navigation.internal.diagnostics.DiagnosticsProto;
import com.google.android.libraries.navigation.internal.lifecycle.ActivityLifecycleListeners;
import com.google.android.libraries.navigation.internal.lifecycle.LifecycleRegistry2;
import com.google.android.libraries.navigation.internal.logging.ClearcutEvent;
import com.google.android.libraries.navigation.internal.logging.EventLoggerFactory;
import com.google.android.libraries.navigation.internal.logging.Flushable;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Logger which batches events before recording them.
 */
final class BatchingEventLogger extends EventLogger
    implements ActivityLifecycleListeners.ActivityPauseListener, Flushable {
  private static final com.google.android.libraries.navigation.internal.aai.d logger =
      com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/ya/j");

  private final com.google.android.libraries.navigation.internal.logging.EventLogger uploader;
  private final Application application;
  private final Object lock = new Object();
  private final bf scheduler;
  private final a_2<BatchingClient> clientProvider;
  private final a_2<BatchFactory> batchFactoryProvider;
  @GuardedBy("lock")
  private final ArrayList<LoggableEvent> pendingEvents = new ArrayList<>(0);
  /**
   * Counts events that passed sampling but whose add lambda has not finished. flushPending waits
   * while it is above zero.
   */
  private final AtomicInteger pendingCount = new AtomicInteger();

  public BatchingEventLogger(EventLoggerFactory eventLoggerFactory,
      Context context,
      LifecycleRegistry2 lifecycleRegistry,
      bf scheduler,
      a_2<BatchingClient> clientProvider,
      a_2<BatchFactory> batchFactoryProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<DiagnosticsProto.SamplingConfig> samplingConfigProvider,
      Executor executor) {
    uploader = eventLoggerFactory.create(
        executor, clientProvider, samplingConfigProvider);
    // Throws ClassCastException unless the Context passed in is itself an Application instance.
    application = (Application) context;

    this.scheduler = scheduler;
    this.clientProvider = clientProvider;
    this.batchFactoryProvider = batchFactoryProvider;
    lifecycleRegistry.addListener(this);
  }

  /**
   * Example with batch size 3: the first two calls return aw.a, and the third brings the size to
   * 3, moves all three into an array and sends one batch. Because the test is >=, a size lowered
   * to 2 while 4 events wait sends all 5.
   */
  private ba_2<Void> addAndFlushIfFull(LoggableEvent loggableEvent) {
    loggableEvent.attachApplication(application);

    int batchSize = clientProvider.a().getBatchSize();
    LoggableEvent[] logEvents = null;

    synchronized (lock) {
      pendingEvents.ensureCapacity(batchSize);
      pendingEvents.add(loggableEvent);
      if (pendingEvents.size() >= batchSize) {
        // Copy and clear stay together under the lock so no event is sent twice or lost. The
        // upload happens after the lock is released.
        logEvents = pendingEvents.toArray(new LoggableEvent[pendingEvents.size()]);
        pendingEvents.clear();
      }
    }

    if (logEvents == null) {
      return (ba_2<Void>) aw.a;
    }

    ClearcutEvent clearcutEvent =
        ClearcutEvent.builder().setBatch(batchFactoryProvider.a().createBatch(logEvents)).build();

    return uploader.logEvent(clearcutEvent);
  }

  @Override
  public final ba_2<Void> logEvent(@Nullable LoggableEvent loggableEvent) {
    if (loggableEvent == null || !loggableEvent.shouldLog()) {
      return (ba_2<Void>) aw.a;
    }

    // Early-exit if this event is sampled out
    if (!uploader.isSampled(null)) {
      return (ba_2<Void>) aw.a;
    }

    // The counter is incremented only after sampling, so dropped events never delay flushPending.
    // The decrement in finally restores the count even if adding or uploading throws.
    pendingCount.incrementAndGet();
    return ao_2.a(
        (p_2<Void>) () -> {
          try {
            return addAndFlushIfFull(loggableEvent);
          } finally {
            pendingCount.decrementAndGet();
          }
        },
        scheduler);
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    ExecutorBridge.attachVoidLogger(flushPending());
  }

  /**
   * Sends everything held regardless of batch size; for example, 2 events with batch size 5 go as
   * one batch of 2. The retry repeats each second until pendingCount reaches zero, and an empty
   * list yields aw.a.
   */
  public final ba_2<Void> flushPending() {
    // If we still have pending logging operations, reschedule the flush.
    if (pendingCount.get() > 0) {
      return ao_2.a(
          this::flushPending,
          /* delay= */ 1L,
          TimeUnit.SECONDS,
          scheduler);
    }

    LoggableEvent[] logEvents = null;
    synchronized (lock) {
      if (!pendingEvents.isEmpty()) {
        logEvents = pendingEvents.toArray(new LoggableEvent[pendingEvents.size()]);
        pendingEvents.clear();
      }
    }

    if (logEvents == null) {
      return (ba_2<Void>) aw.a;
    }

    // Needed because logEvents is assigned twice and so cannot be captured by the lambda.
    LoggableEvent[] localLogEvents = logEvents;
    return ao_2.a(
        (p_2<Void>) () -> {
          ClearcutEvent clearcutEvent =
              ClearcutEvent.builder()
                  .setBatch(batchFactoryProvider.a().createBatch(localLogEvents))
                  .build();
          return uploader.logEvent(clearcutEvent);
        },
        scheduler);
  }

  @Override
  public final void flush() {}
}
