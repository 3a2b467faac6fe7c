/*
 * On each a() call, reads the optional configuration from optionalProvider, passes it to
 * StartupConfigurationsDefaults.provideDefault and returns the result wrapped by agx.i_2.b. create
 * is the only way to construct it, since the constructor is private.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aht.a_2;

public final class StartupConfigurationsFactory implements com.google.android.libraries.navigation.internal.agx.d {
  private final a_2<at<StartupConfigurations>> optionalProvider;

  private StartupConfigurationsFactory(
      a_2<at<StartupConfigurations>> optionalProvider) {
    this.optionalProvider = optionalProvider;
  }

  @Override
  public final Object a() {
    return get();
  }

  private final StartupConfigurations get() {
    return provideStartupConfigurations(optionalProvider.a());
  }

  public static StartupConfigurationsFactory create(
      a_2<at<StartupConfigurations>> optionalProvider) {
    return new StartupConfigurationsFactory(optionalProvider);
  }

  private static StartupConfigurations provideStartupConfigurations(
      at<StartupConfigurations> optional) {
    return com.google.android.libraries.navigation.internal.agx.i_2.b(StartupConfigurationsDefaults.provideDefault(optional));
  }
}
