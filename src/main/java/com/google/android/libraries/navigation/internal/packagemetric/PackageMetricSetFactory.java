/*
 * Dependency-injection factory that yields the set of Flushable package metric sources. Each get()
 * resolves configsProvider to an optional config provider and passes it to
 * PackageMetricSources.createSourceSet along with the reporter provider, which is still
 * unresolved. createSourceSet returns a one-element set holding the reporter when a config is
 * present and the device runs Android N or later. Otherwise it returns an empty set, and the
 * reporter is never constructed.
 */
package com.google.android.libraries.navigation.internal.packagemetric;

import com.google.android.libraries.navigation.internal.diinternal.ProvidesUtil;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.logging.Flushable;

import java.util.Set;

/**
 * Factory for creating a set of Package Metrics for the provided config.
 */
public final class PackageMetricSetFactory implements com.google.android.libraries.navigation.internal.diinternal.Factory {
  /**
   * Resolved again on every get(), so a changed binding is picked up each time the set is built.
   */
  private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.base.Optional<com.google.android.libraries.navigation.internal.inject.Provider<PackageMetricConfig>>> configsProvider;
  /**
   * Kept as a Provider so a PackageStatsReporter is only instantiated when createSourceSet
   * actually adds one.
   */
  private final Provider<PackageStatsReporter> reporterProvider;

  private PackageMetricSetFactory(
      com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.base.Optional<com.google.android.libraries.navigation.internal.inject.Provider<PackageMetricConfig>>> configsProvider,
      Provider<PackageStatsReporter> reporterProvider) {
    this.configsProvider = configsProvider;
    this.reporterProvider = reporterProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static PackageMetricSetFactory create(
      com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.base.Optional<com.google.android.libraries.navigation.internal.inject.Provider<PackageMetricConfig>>> configsProvider,
      Provider<PackageStatsReporter> reporterProvider) {
    return new PackageMetricSetFactory(configsProvider, reporterProvider);
  }

  private final Set<Flushable> getStatsSet() {
    return buildStatsSet(configsProvider.get(), reporterProvider);
  }

  /**
   * Returns a freshly built Set<Flushable> on each call; this factory caches nothing.
   */
  @Override
  public final Object get() {
    return getStatsSet();
  }

  /**
   * Static so the decision depends only on the given arguments and the SDK level checked inside
   * createSourceSet.
   */
  private static Set<Flushable> buildStatsSet(
      com.google.android.libraries.navigation.internal.base.Optional<com.google.android.libraries.navigation.internal.inject.Provider<PackageMetricConfig>> configs, Provider<PackageStatsReporter> reporter) {
    return ProvidesUtil.checkNotNull(PackageMetricSources.createSourceSet(configs, reporter));
  }
}
