/*
 * Static factory methods that build the metrics, session and logging objects, mostly by passing
 * their arguments to a constructor or create method. createService initializes MapsMetricsReporter
 * before asking it for a service. createEventDispatcher returns a GatedEventHandler, so dispatch
 * can be gated on the renderer-info task. The constructor is private, so INSTANCE is the only
 * ServiceFactory object, which is what ServiceSupplier receives. Every method is static.
 */
package com.google.android.libraries.navigation.internal.metrics;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.callbacks.SessionCallback;
import com.google.android.libraries.navigation.internal.clientinfo.EventDispatcher;
import com.google.android.libraries.navigation.internal.clients.ClientFactory;
import com.google.android.libraries.navigation.internal.common.Clock;
import com.google.android.libraries.navigation.internal.common.ExecutorProvider;
import com.google.android.libraries.navigation.internal.common.Initializer;
import com.google.android.libraries.navigation.internal.common.TaskRunner;
import com.google.android.libraries.navigation.internal.eventlog.EventLogger;
import com.google.android.libraries.navigation.internal.monitoring.BaseService;
import com.google.android.libraries.navigation.internal.session.ClientContext;
import com.google.android.libraries.navigation.internal.session.SessionInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Factory for the metrics, session and logging components.
 */
@VisibleForTesting
final class ServiceFactory {

  /**
   * May return null, passing through whatever MapsMetricsReporter.createService gives.
   */
  @Nullable
  public static BaseService createService(Context context,
      TierSource ts, ExecutorService executorService) {
    // Runs on every call and always before createService, so the reporter is initialized before
    // any service is requested.
    MapsMetricsReporter.initialize(context, false);

    final BaseService service =
        MapsMetricsReporter.createService(context, ts, executorService);
    return service;
  }

  public static EventDispatcher createEventDispatcher(Context context,
      PermissionChecker pc, boolean isWhitelisted) {
    // The version is fixed at "3.1.0". The minimum Clearcut version comes from pc.getMinVersion(),
    // which returns 0 in PermissionChecker.
    return new GatedEventHandler(
        context,
        "3.1.0",
        pc.getMinVersion(),
        ClientFactory.createConfig(context));
  }

  public static EventLogger createEventLogger(Context context,
      String account, ScheduledExecutorService executorService, String veToken) {
    // All four arguments are passed to EventLogger.create unchanged.
    return EventLogger.create(context, account, executorService, veToken);
  }

  public static Session createSession(Context context, PermissionChecker pc, SessionInfo ssi,
      @Nullable SessionCallback sessionCallback) {
    // sessionCallback may be null and is handed to Session as is.
    return new Session(context, pc, ssi, sessionCallback);
  }

  public static Config createConfig(@NonNull Context context) {
    return Config.create(context);
  }

  public static LoadTracker createLoadTracker(@NonNull Context context,
      @NonNull Supplier<ClientContext> clientContextSupplier) {
    return LoadTracker.create(context, clientContextSupplier);
  }

  public static TierSource createTierSource(Context context,
      Supplier<ClientContext> clientContextSupplier, Config config) {
    // The same clientContextSupplier may be shared with createLoadTracker and
    // createClientContextSupplier, since each stores only what it is given.
    return new TierSource(context, clientContextSupplier, config);
  }

  public static ClientContextSupplier createClientContextSupplier(
      @NonNull Supplier<ClientContext> clientContextSupplier) {
    return new ClientContextSupplier(clientContextSupplier);
  }

  public static Scheduler createScheduler(
      @NonNull LoadTracker loadTracker,
      @NonNull Clock clock,
      @NonNull TaskRunner taskRunner,
      long withSampleRate) {
    return new Scheduler(loadTracker, clock, taskRunner, 5000L);
  }

  /**
   * The name labels the new scheduled executor; each call creates another executor.
   */
  public static ScheduledExecutorService createScheduledExecutor(String name) {
    return ExecutorProvider.newScheduledExecutor(name);
  }

  private ServiceFactory() {}

  /** Stores the given context in {@link Environment}. */
  public static void setEnvironmentContext(Context context) {
    // This overwrites a static field, so a later call replaces the context earlier callers set.
    Environment.context = context;
  }

  /** Initializes the shared components with the given context. */
  public static void initialize(Context context) {
    Initializer.initialize(context);
  }

  /**
   * Since every method is static, this instance is only useful as a value to pass to code that
   * takes a ServiceFactory.
   */
  public static final ServiceFactory INSTANCE = new ServiceFactory();
}
