/*
 * A factory that resolves a NavigationController on each get and returns that controller's
 * NavigationContext. For ClientParametersManager this is the shared CachedClientParameters.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.factories.ProvidesUtil;
import com.google.android.libraries.navigation.internal.provision.Provider;
import com.google.android.libraries.navigation.internal.features.NavigationContext;

/**
 * Supplies the {@link NavigationContext} of a {@link NavigationController}.
 */
public final class ClientParametersSupplier implements Factory {
  private final Provider<NavigationController> provider;

  private ClientParametersSupplier(Provider<NavigationController> provider) {
    this.provider = provider;
  }

  /**
   * Static, so the same mapping can be used without a factory instance.
   */
  public static NavigationContext paramsFromManager(NavigationController manager) {
    NavigationContext params = manager.getParameters();
    return ProvidesUtil.provide(params);
  }

  public static ClientParametersSupplier create(Provider<NavigationController> provider) {
    return new ClientParametersSupplier(provider);
  }

  @Override
  public final Object get() {
    return resolve();
  }

  private final NavigationContext resolve() {
    // The controller provider is queried on every get.
    return paramsFromManager(provider.get());
  }
}
