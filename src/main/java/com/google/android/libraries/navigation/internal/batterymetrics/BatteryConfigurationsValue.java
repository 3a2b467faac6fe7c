/*
 * Immutable value holding a battery enablement state and a metric extension provider, with
 * value-based equals, hashCode and toString. Equality is checked through the getters of any
 * BatteryConfigurations, so an instance equals another implementation that has matching values.
 */
package com.google.android.libraries.navigation.internal.batterymetrics;

import com.google.android.libraries.navigation.internal.battery.BatteryEnablement;

final class BatteryConfigurationsValue extends BatteryConfigurations {
  private final BatteryEnablement enablement;
  private final MetricExtensionProvider metricExtensionProvider;

  public BatteryConfigurationsValue(
      BatteryEnablement enablement, MetricExtensionProvider metricExtensionProvider) {
    this.enablement = enablement;
    this.metricExtensionProvider = metricExtensionProvider;
  }

  /**
   * Neither field is null-checked here or in hashCode, so both are expected to be non-null.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BatteryConfigurations)) return false;
    BatteryConfigurations that = (BatteryConfigurations) o;
    return this.enablement.equals(that.getEnablement())
        && this.metricExtensionProvider.equals(that.getMetricExtensionProvider());
  }

  /**
   * Multiplies by 1000003 before XOR-ing in each field's hash, so field order affects the result
   * and objects equal under equals get equal hashes.
   */
  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.enablement.hashCode();
    h$ *= 1000003;
    h$ ^= this.metricExtensionProvider.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return android.support.v4.media.b_2.a(
        "BatteryConfigurations{enablement=",
        String.valueOf(enablement),
        ", metricExtensionProvider=",
        String.valueOf(metricExtensionProvider),
        "}");
  }

  @Override
  public final BatteryEnablement getEnablement() {
    return this.enablement;
  }

  @Override
  public final MetricExtensionProvider getMetricExtensionProvider() {
    return this.metricExtensionProvider;
  }
}
