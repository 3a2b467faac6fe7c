/*
 * Dependency-injection factory for the single PackageMetricSource. Each get() resolves the
 * optional config provider and passes it, with the unresolved reporter provider, to
 * PackageMetricSources.createSource. That method returns a NoopPackageMetricSource before Android
 * N or when no config is bound. Otherwise it returns the reporter from reporterProvider.get().
 */
package com.google.android.libraries.navigation.internal.packagemetric;

import com.google.android.libraries.navigation.internal.diinternal.ProvidesUtil;
import com.google.android.libraries.navigation.internal.inject.Provider;

/**
 * Factory for creating a package metric source for the provided config.
 */
public final class PackageMetricSourceFactory
    implements com.google.android.libraries.navigation.internal.diinternal.Factory {
  private final Provider<com.google.android.libraries.navigation.internal.base.Optional<Provider<PackageMetricConfig>>> configsProvider;
  /**
   * Left unresolved so the reporter is only built on the path where it is returned.
   */
  private final Provider<PackageStatsReporter> reporterProvider;

  private PackageMetricSourceFactory(
      Provider<com.google.android.libraries.navigation.internal.base.Optional<Provider<PackageMetricConfig>>> configsProvider,
      Provider<PackageStatsReporter> reporterProvider) {
    this.configsProvider = configsProvider;
    this.reporterProvider = reporterProvider;
  }

  /**
   * Only stores the providers; resolution happens in get().
   */
  public static PackageMetricSourceFactory create(
      Provider<com.google.android.libraries.navigation.internal.base.Optional<Provider<PackageMetricConfig>>> configsProvider,
      Provider<PackageStatsReporter> reporterProvider) {
    return new PackageMetricSourceFactory(configsProvider, reporterProvider);
  }

  private final PackageMetricSource getSource() {
    return buildSource(configsProvider.get(), reporterProvider);
  }

  /**
   * Builds a new source on each call; nothing is cached here.
   */
  @Override
  public final Object get() {
    return getSource();
  }

  private static PackageMetricSource buildSource(
      com.google.android.libraries.navigation.internal.base.Optional<Provider<PackageMetricConfig>> configs,
      Provider<PackageStatsReporter> reporter) {
    return ProvidesUtil.checkNotNull(PackageMetricSources.createSource(configs, reporter));
  }
}
