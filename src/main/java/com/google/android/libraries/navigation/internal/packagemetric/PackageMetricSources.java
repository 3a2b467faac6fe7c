package com.google.android.libraries.navigation.internal.packagemetric;

import android.os.Build;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet2;
import com.google.android.libraries.navigation.internal.collect.RegularImmutableSet2;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.logging.Flushable;

import java.util.Set;

/** Factory for {@link PackageMetricSource} objects. */
public class PackageMetricSources {

  /**
   * Creates a source object provides package metrics to
   * the provided config.
   *
   * @param configProvider Provides configuration
   * @param reporter The StatsReporter object
   */
  public static PackageMetricSource createSource(
      Optional<Provider<PackageMetricConfig>> configProvider,
      Provider<PackageStatsReporter> reporter) {
    // Below API level N, or with no config bound, a no-op source is returned and the reporter
    // provider is never invoked.
    if (!isNougatOrLater() || !configProvider.isPresent()) {
      return new NoopPackageMetricSource();
    }
    return reporter.get();
  }

  /** Creates a set of metric sources to provide package metrics to the provided config. */
  public static Set<Flushable> createSourceSet(
      Optional<Provider<PackageMetricConfig>> configProvider,
      Provider<PackageStatsReporter> reporter) {
    // This is the same gate as createSource, so the set holds the reporter exactly when
    // createSource would return it.
    if (configProvider.isPresent() && isNougatOrLater()) {
      return ImmutableSet2.of(reporter.get());
    } else {
      // The raw cast lets the shared empty set be returned as a Set<Flushable>.
      return (Set<Flushable>) (Set) RegularImmutableSet2.EMPTY;
    }
  }

  private static boolean isNougatOrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
  }
}
