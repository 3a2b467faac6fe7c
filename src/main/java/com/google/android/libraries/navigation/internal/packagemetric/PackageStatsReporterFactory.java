/*
 * Dependency-injection factory that creates a new PackageStatsReporter on each get(). At that
 * moment it resolves the event logger factory, context, lifecycle registry, executor and timestamp
 * store. The config is instead wrapped with ProviderUtil.lazy, and the sampling config is passed
 * as a raw provider, so the reporter obtains both through get() later.
 */
package com.google.android.libraries.navigation.internal.packagemetric;

import android.content.Context;

import com.google.android.libraries.navigation.internal.diagnostics.DiagnosticsProto.SamplingConfig;
import com.google.android.libraries.navigation.internal.diinternal.ProviderUtil;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.lifecycle.LifecycleRegistry2;
import com.google.android.libraries.navigation.internal.logging.EventLoggerFactory;
import com.google.android.libraries.navigation.internal.sampling.TimestampStore;

import java.util.concurrent.Executor;

/**
 * Factory for creating a new {@link PackageStatsReporter} instance.
 */
public final class PackageStatsReporterFactory implements com.google.android.libraries.navigation.internal.diinternal.Factory {
  private final Provider<EventLoggerFactory> collectorProvider;
  private final Provider<Context> contextProvider;
  private final Provider<LifecycleRegistry2> lifecycleProvider;
  private final Provider<Executor> executorProvider;
  /**
   * Never resolved by this factory; it is only wrapped into a Lazy for each new reporter.
   */
  private final Provider<PackageMetricConfig> configProvider;
  private final Provider<TimestampStore> preferencesProvider;
  /**
   * Holds the SamplingConfig provider; it is passed unresolved to the reporter, which hands it to
   * the event logger factory.
   */
  private final Provider<SamplingConfig> metricProvider;

  private PackageStatsReporterFactory(
      Provider<EventLoggerFactory> collectorProvider,
      Provider<Context> contextProvider,
      Provider<LifecycleRegistry2> lifecycleProvider,
      Provider<Executor> executorProvider,
      Provider<PackageMetricConfig> configProvider,
      Provider<TimestampStore> preferencesProvider,
      Provider<SamplingConfig> metricProvider) {
    this.collectorProvider = collectorProvider;
    this.contextProvider = contextProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.executorProvider = executorProvider;
    this.configProvider = configProvider;
    this.preferencesProvider = preferencesProvider;
    this.metricProvider = metricProvider;
  }

  /**
   * Builds a new reporter per call, so each caller of get() gets its own instance with its own
   * event logger.
   */
  private final PackageStatsReporter getReporter() {
    return newReporter(
        collectorProvider.get(),
        contextProvider.get(),
        lifecycleProvider.get(),
        executorProvider.get(),
        ProviderUtil.lazy(configProvider),
        preferencesProvider.get(),
        metricProvider);
  }

  @Override
  public final Object get() {
    return getReporter();
  }

  /**
   * Despite their names, these parameters already hold resolved values, except the config Lazy and
   * the sampling-config provider.
   */
  private static PackageStatsReporter newReporter(
      EventLoggerFactory collectorProvider,
      Context contextProvider,
      LifecycleRegistry2 lifecycleProvider,
      Executor executorProvider,
      com.google.android.libraries.navigation.internal.di.Lazy<PackageMetricConfig> configProvider,
      TimestampStore preferencesProvider,
      Provider<SamplingConfig> metricProvider) {
    return new PackageStatsReporter(
        collectorProvider, contextProvider, lifecycleProvider, executorProvider, configProvider,
        preferencesProvider, metricProvider);
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static PackageStatsReporterFactory create(
      Provider<EventLoggerFactory> collectorProvider,
      Provider<Context> contextProvider,
      Provider<LifecycleRegistry2> lifecycleProvider,
      Provider<Executor> executorProvider,
      Provider<PackageMetricConfig> configProvider,
      Provider<TimestampStore> preferencesProvider,
      Provider<SamplingConfig> metricProvider) {
    return new PackageStatsReporterFactory(
        collectorProvider, contextProvider, lifecycleProvider, executorProvider, configProvider,
        preferencesProvider, metricProvider);
  }
}
