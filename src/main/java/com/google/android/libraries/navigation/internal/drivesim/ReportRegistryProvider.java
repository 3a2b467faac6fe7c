/*
 * Injection factory that builds a new ReportRegistry on every get call, asking the supplied
 * provider for the event bus each time. The constructor is private, so instances come only from
 * create.
 */
package com.google.android.libraries.navigation.internal.drivesim;

import com.google.android.libraries.navigation.internal.dagger.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.messagebus.ConfigProvider;

public final class ReportRegistryProvider implements Factory {
  private final Provider<ConfigProvider> provider;

  private ReportRegistryProvider(Provider<ConfigProvider> provider) {
    this.provider = provider;
  }

  private ReportRegistry newInstance() {
    return createRegistry(provider.get());
  }

  private static ReportRegistry createRegistry(ConfigProvider eventBus) {
    return new ReportRegistry(eventBus);
  }

  public static ReportRegistryProvider create(Provider<ConfigProvider> provider) {
    return new ReportRegistryProvider(provider);
  }

  @Override
  public ReportRegistry get() {
    // Returns a distinct registry per call; callers needing shared state must hold on to one
    // instance.
    return newInstance();
  }
}
