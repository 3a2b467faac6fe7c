/*
 * Factory yielding a CachingProvider of ClientSetting. Each get() takes a CachingProviderFactory
 * from the injected provider and asks it to create a provider around the
 * NavigationContext::getClientSetting accessor. This class never calls the accessor itself.
 */
package com.google.android.libraries.navigation.internal.parametersources;

import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.navconfig2.ClientSetting;
import com.google.android.libraries.navigation.internal.providers4.CachingProvider;
import com.google.android.libraries.navigation.internal.providers4.CachingProviderFactory;

public final class ClientSettingSourceProvider implements Factory {
  private final Provider<CachingProviderFactory> factory;

  private ClientSettingSourceProvider(Provider<CachingProviderFactory> factory) {
    this.factory = factory;
  }

  @Override
  public final Object get() {
    return build();
  }

  private static CachingProvider<ClientSetting> extractValue(CachingProviderFactory instance) {
    // The method reference is handed over uncalled; the CachingProviderFactory decides when to
    // read the setting from a context.
    return ProvidesUtil.wrap(instance.createProvider(NavigationContext::getClientSetting));
  }

  public static ClientSettingSourceProvider create(Provider<CachingProviderFactory> factory) {
    return new ClientSettingSourceProvider(factory);
  }

  private final CachingProvider<ClientSetting> build() {
    return extractValue(factory.get());
  }
}
