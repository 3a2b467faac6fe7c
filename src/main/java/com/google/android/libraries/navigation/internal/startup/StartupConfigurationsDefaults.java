/*
 * Returns configurations.a applied to a fresh default StartupConfigurations, which is built on
 * every call.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.aae.at;

public class StartupConfigurationsDefaults {

  public static StartupConfigurations provideDefault(
      at<StartupConfigurations> configurations) {
    return configurations.a(StartupConfigurations.builder().build());
  }
}
