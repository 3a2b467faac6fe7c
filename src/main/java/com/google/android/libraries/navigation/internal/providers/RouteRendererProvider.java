/*
 * Supplies a RouteRenderer by reading getRouteRenderer() from a delegate and passing it through
 * ProvidesUtil.wrap. get() takes that delegate from the injected provider, while the static method
 * accepts one directly.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.rb.NavigationDelegate;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.ProvidesUtil;

import routing.RouteRenderer;

public final class RouteRendererProvider implements Factory<RouteRenderer> {
  private final Provider<NavigationDelegate> provider;

  private RouteRendererProvider(Provider<NavigationDelegate> provider) {
    this.provider = provider;
  }

  public static RouteRendererProvider create(Provider<NavigationDelegate> provider) {
    return new RouteRendererProvider(provider);
  }

  public static RouteRenderer provideRouteRenderer(NavigationDelegate delegate) {
    return ProvidesUtil.wrap(delegate.getRouteRenderer());
  }

  private RouteRenderer provide() {
    // Nothing is cached here; each get() repeats the provider lookup and the delegate call, so a
    // changed provider result shows up in the next call.
    return provideRouteRenderer(this.provider.get());
  }

  @Override
  public RouteRenderer get() {
    return provide();
  }
}
