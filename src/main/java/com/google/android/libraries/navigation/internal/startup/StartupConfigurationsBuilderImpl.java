/*
 * Mutable builder for StartupConfigurationsValue. The constructor starts both provider fields at
 * aae.a_2.a, and no method here reassigns them. Every built value therefore carries those two
 * values plus the chosen enablement.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.battery.BatteryEnablement;

final class StartupConfigurationsBuilderImpl extends StartupConfigurationsBuilder {
  private BatteryEnablement enablement;
  private at<MetricExtensionProvider> metricExtensionProvider;
  private at<CustomTimestampProvider> customTimestampProvider;

  public StartupConfigurationsBuilderImpl() {
    at absent = com.google.android.libraries.navigation.internal.aae.a_2.a;
    this.metricExtensionProvider = (at<MetricExtensionProvider>) absent;
    this.customTimestampProvider = (at<CustomTimestampProvider>) absent;
  }

  @Override
  public final StartupConfigurationsBuilder setEnablement(BatteryEnablement enablement) {
    if (enablement == null) {
      throw new NullPointerException("Null enablement");
    } else {
      this.enablement = enablement;
      return this;
    }
  }

  @Override
  public final StartupConfigurations build() {
    BatteryEnablement enablement = this.enablement;
    // Reached only by an instance made directly and never given an enablement, because
    // StartupConfigurations.builder() always sets DEFAULT and setEnablement rejects null.
    if (enablement == null) {
      throw new IllegalStateException("Missing required properties: enablement");
    } else {
      return new StartupConfigurationsValue(enablement,
              this.metricExtensionProvider, this.customTimestampProvider);
    }
  }
}
