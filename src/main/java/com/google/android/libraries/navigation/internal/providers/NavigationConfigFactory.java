/*
 * Injection factory for RendererConfig: each get() takes the current NavigationContext from the
 * provider, hands it to ConfigCache, and wraps the result with ProvidesUtil.wrap.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.ProvidesUtil;
import com.google.android.libraries.navigation.internal.rendererconfig.RendererConfig;

public final class NavigationConfigFactory implements Factory<RendererConfig> {
  private final Provider<NavigationContext> provider;

  private NavigationConfigFactory(Provider<NavigationContext> provider) {
    this.provider = provider;
  }

  public static NavigationConfigFactory create(Provider<NavigationContext> provider) {
    return new NavigationConfigFactory(provider);
  }

  public static RendererConfig provideConfig(NavigationContext overrides) {
    // ConfigCache keeps one config per context instance. Passing the same context twice returns
    // the same NavigationConfigProvider, while a different instance builds and caches a new one in
    // place of the old.
    return ProvidesUtil.wrap(ConfigCache.getConfig(overrides));
  }

  private RendererConfig provide() {
    return provideConfig(this.provider.get());
  }

  @Override
  public RendererConfig get() {
    return provide();
  }
}
