/*
 * Supplies a RenderCache: each get() takes the delegate from the injected provider and returns its
 * getTimeModel() result through ProvidesUtil.wrap. The static method can also be called directly
 * with a delegate already in hand, which skips the provider.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.rb.NavigationDelegate;
import com.google.android.libraries.navigation.internal.icon.RenderCache;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.ProvidesUtil;

public final class RenderCacheProvider implements Factory<RenderCache> {
  private final Provider<NavigationDelegate> provider;

  private RenderCacheProvider(Provider<NavigationDelegate> provider) {
    this.provider = provider;
  }

  public static RenderCacheProvider create(Provider<NavigationDelegate> provider) {
    return new RenderCacheProvider(provider);
  }

  public static RenderCache provideRenderCache(NavigationDelegate delegate) {
    return ProvidesUtil.wrap(delegate.getTimeModel());
  }

  private RenderCache provide() {
    // The delegate is fetched again on every get() and never stored, so the result follows
    // whatever the provider currently returns.
    return provideRenderCache(this.provider.get());
  }

  @Override
  public RenderCache get() {
    return provide();
  }
}
