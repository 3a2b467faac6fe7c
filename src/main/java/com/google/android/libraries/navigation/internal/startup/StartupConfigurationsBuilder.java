/*
 * Builder contract for StartupConfigurations: setEnablement returns the builder for chaining, and
 * build produces the finished value.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.battery.BatteryEnablement;

public abstract class StartupConfigurationsBuilder {
  public abstract StartupConfigurationsBuilder setEnablement(BatteryEnablement enablement);

  public abstract StartupConfigurations build();
}
