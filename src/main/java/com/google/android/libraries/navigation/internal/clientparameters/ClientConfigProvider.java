/*
 * Factory yielding the ClientConfig held by a NavigationContext, taken from its getTrafficConfig
 * result. Each get() fetches the context from the injected provider again and passes the value
 * through ProvidesUtil.wrap, with no caching in between.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.placeevents.ClientConfig;

public final class ClientConfigProvider implements Factory {
  private final Provider<NavigationContext> source;

  private ClientConfigProvider(Provider<NavigationContext> source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    return build();
  }

  /**
   * Public, so callers holding a context can read the config without building a factory.
   */
  public static ClientConfig extractClientConfig(NavigationContext instance) {
    return ProvidesUtil.wrap(instance.getTrafficConfig());
  }

  public static ClientConfigProvider create(Provider<NavigationContext> source) {
    return new ClientConfigProvider(source);
  }

  private final ClientConfig build() {
    return extractClientConfig(source.get());
  }
}
