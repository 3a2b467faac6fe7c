/*
 * Wraps a metric sink whose construction runs off the calling thread: the constructor submits the
 * provider call to the executor and keeps the resulting future. Fire-and-forget calls (recording
 * values, tokens and log events) are attached as listeners on that future and run through a
 * SerialExecutor once the delegate exists, so the caller does not wait. Calls that return a value
 * or touch timers, sessions or callbacks go through getDelegateNow and block the caller until the
 * delegate is ready. The future is the only state the two paths share.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.accounts.Account;

import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.concurrent.ListeningExecutor;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.logging.LogEvent;
import com.google.android.libraries.navigation.internal.ni.Callback;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.ni.Listener;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions;
import com.google.android.libraries.navigation.internal.navreport.NavEventBase;
import com.google.android.libraries.navigation.internal.threading.ResultConsumer;
import com.google.android.libraries.navigation.internal.threading.SerialExecutor;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;

import java.util.concurrent.Executor;

/**
 * {@link ConfigurableMetricSink} that creates its delegate on an executor and forwards calls to it.
 */
public class ClearcutControllerAsync implements ConfigurableMetricSink {

  /**
   * Completes with the provider's sink; every forwarded call reads the delegate from here.
   */
  private final ListenableFuture<ConfigurableMetricSink> delegateFuture;
  private final Executor executor;

  public ClearcutControllerAsync(
          Provider<? extends ConfigurableMetricSink> clearcutController, ListeningExecutor executor) {
    delegateFuture = executor.submit(() -> getDelegate(clearcutController));
    // Record calls are dispatched through this wrapper, while delegate creation was submitted to
    // the raw executor on the line above.
    this.executor = new SerialExecutor(executor);
  }

  /**
   * Takes the untraced path when the future is already done, so the trace section shows up only
   * when a caller really has to wait.
   */
  private ConfigurableMetricSink getDelegateNow() {
    if (delegateFuture.isDone()) {
      return FutureUtils.getUninterruptibly(delegateFuture);
    }
    return getBlocking();
  }

  /** Blocks and returns a {@link ConfigurableMetricSink} from {@link #delegateFuture}. */
  private ConfigurableMetricSink getBlocking() {
    try (@SuppressWarnings("unused")
    TraceSection ts = Trace.begin("ClearcutControllerAsync.getBlocking")) {
      return FutureUtils.getUninterruptibly(delegateFuture);
    }
  }

  @Override
  public final Listener getListener() {
    // Delegates to getSession, so it can block in the same way until the delegate exists.
    return getSession();
  }

  @Override
  public final ConfigurableMetricSink.Session getSession() {
    try (@SuppressWarnings("unused")
        TraceSection ts = Trace.begin("ClearcutControllerAsync.newTimer")) {
      return getDelegateNow().getSession();
    }
  }

  public static ConfigurableMetricSink getDelegate(
      Provider<? extends ConfigurableMetricSink> clearcutController) {
    try (@SuppressWarnings("unused")
        TraceSection ts = Trace.begin("ClearcutControllerAsync.getDelegate")) {
      return clearcutController.get();
    }
  }

  /**
   * The callback does not run now: it is attached to the future and runs after creation finishes,
   * so the getDelegateNow inside it returns without waiting.
   */
  private void withDelegate(ResultConsumer<ConfigurableMetricSink> callback) {
    runOnExecutor(() -> callback.accept(getDelegateNow()));
  }

  @Override
  public final <CounterT, MetricT extends MetricDefinitions.Metric<CounterT>> CounterT readCounter(MetricT target) {
    // Runs synchronously because the caller needs the value, and blocks if the delegate is still
    // being created.
    return getDelegateNow().readCounter(target);
  }

  @Override
  public void stopTimer(MetricDefinitions.TimerMetric timerMetric) {
    getDelegateNow().stopTimer(timerMetric);
  }

  @Override
  public final void recordBoolean(MetricDefinitions.BooleanMetric booleanMetric, boolean booleanValue) {
    withDelegate(c -> c.recordBoolean(booleanMetric, booleanValue));
  }

  @Override
  public final void recordLong(MetricDefinitions.SmallCountMetric smallCountMetric, long value) {
    withDelegate(c -> c.recordLong(smallCountMetric, value));
  }

  @Override
  public final void recordIntPair(MetricDefinitions.CountMetric metric, int start, int end) {
    withDelegate(c -> c.recordIntPair(metric, start, end));
  }

  @Override
  public final void recordLongPair(MetricDefinitions.HistogramMetric metric, long start, long end) {
    withDelegate(c -> c.recordLongPair(metric, start, end));
  }

  private void runOnExecutor(Runnable callback) {
    delegateFuture.addListener(callback, executor);
  }

  @Override
  public void startTimer(MetricDefinitions.TimerMetric timerMetric) {
    // Runs on the calling thread, unlike the record methods, so the delegate's startTimer happens
    // at call time rather than after queued work; it blocks until the delegate exists.
    getDelegateNow().startTimer(timerMetric);
  }

  @Override
  public final void onToken(byte[] token, Account account) {
    withDelegate(c -> c.onToken(token, account));
  }

  @Override
  public final void logEvent(LogEvent logEvent, NavEventBase navEvent, boolean isInValidation) {
    withDelegate(c -> c.logEvent(logEvent, navEvent, isInValidation));
  }

  @Override
  public final void registerCallback(MetricDefinitions.CallbackMetric callbackMetric, Callback callback) {
    getDelegateNow().registerCallback(callbackMetric, callback);
  }
}
