/*
 * Builds CueComponent instances from a NavigationContext provider and a ClientFactory provider.
 * createFactory only stores the two providers; each get call reads both and returns a new
 * CueComponent, so every call yields a distinct instance.
 */
package com.google.android.libraries.navigation.internal.guidanceaudio;

import com.google.android.libraries.navigation.internal.clients.ClientFactory;
import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.providers.Provider;

/**
 * Factory for creating {@link CueComponent} instances.
 */
public final class CueComponentFactory implements Factory {
  private final Provider<NavigationContext> configProvider;
  private final Provider<ClientFactory> flagsProvider;

  private CueComponentFactory(
      Provider<NavigationContext> configProvider, Provider<ClientFactory> flagsProvider) {
    this.configProvider = configProvider;
    this.flagsProvider = flagsProvider;
  }

  @Override
  public final Object get() {
    // Providers are read here, not at construction, so each component gets whatever the providers
    // return at the moment of the call.
    return create(configProvider.get(), flagsProvider.get());
  }

  private static CueComponent create(
      NavigationContext config,
      ClientFactory flags) {
    return new CueComponent(config, flags);
  }

  public static CueComponentFactory createFactory(
      Provider<NavigationContext> configProvider, Provider<ClientFactory> flagsProvider) {
    return new CueComponentFactory(configProvider, flagsProvider);
  }
}
