/*
 * Startup-metrics settings read as battery options. builder() presets enablement to DEFAULT, so a
 * configuration built without setEnablement reports isEnabled true. isEnabled is also true for
 * EXPLICITLY_ENABLED and false for any other value. getValue is fixed at Integer.MAX_VALUE for
 * every instance.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.battery.BatteryEnablement;
import com.google.android.libraries.navigation.internal.battery.BatteryOptions;

public abstract class StartupConfigurations implements BatteryOptions {

  public static StartupConfigurationsBuilder builder() {
    return new StartupConfigurationsBuilderImpl().setEnablement(BatteryEnablement.DEFAULT);
  }

  public abstract BatteryEnablement getEnablement();

  public abstract at<MetricExtensionProvider> getMetricExtensionProvider();

  public abstract at<CustomTimestampProvider> getCustomTimestampProvider();

  @Override
  public final boolean isEnabled() {
    BatteryEnablement enablement = getEnablement();
    return enablement == BatteryEnablement.EXPLICITLY_ENABLED || enablement == BatteryEnablement.DEFAULT;
  }

  @Override
  public final int getValue() {
    return Integer.MAX_VALUE;
  }

}
