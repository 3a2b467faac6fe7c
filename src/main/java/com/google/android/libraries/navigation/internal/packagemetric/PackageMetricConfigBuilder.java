package com.google.android.libraries.navigation.internal.packagemetric;

import com.google.android.libraries.navigation.internal.battery.BatteryEnablement;

/** {@link PackageMetricConfig} builder. */
public abstract class PackageMetricConfigBuilder {

  /** State of the metric. */
  public abstract PackageMetricConfigBuilder setState(BatteryEnablement state);

  /** State of the metric. */
  public final PackageMetricConfigBuilder setEnabled(boolean enabled) {
    // Goes through setState, so this replaces any state set earlier.
    return setState(BatteryEnablement.fromBoolean(enabled));
  }

  /** Filters for the metric. */
  public abstract PackageMetricConfigBuilder setFilters(com.google.android.libraries.navigation.internal.base.Optional<PackageMetricRecord> filters);

  /** Filter for the metric. */
  public final PackageMetricConfigBuilder addFilter(PackageMetricRecord packageMetricRecord) {
    // This replaces rather than appends. Only one filter record is held, so a second call drops
    // the first.
    return setFilters(com.google.android.libraries.navigation.internal.base.Optional.of(packageMetricRecord));
  }

  /** Builds a new {@link PackageMetricConfig}. */
  public abstract PackageMetricConfig build();
}
