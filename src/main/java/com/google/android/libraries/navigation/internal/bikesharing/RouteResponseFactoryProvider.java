/*
 * Supplies a new RouteResponseFactory on each call to a(). Each factory is built around the
 * RouteFactory returned by the wrapped provider's a() at that moment. Instances come only from the
 * static of method, since the constructor is private.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.provider.a_2;

public final class RouteResponseFactoryProvider implements d {
  private final a_2<RouteFactory> provider;

  private RouteResponseFactoryProvider(a_2<RouteFactory> provider) {
    this.provider = provider;
  }

  private static RouteResponseFactory create(RouteFactory factory) {
    return new RouteResponseFactory(factory);
  }

  public static RouteResponseFactoryProvider of(a_2<RouteFactory> provider) {
    return new RouteResponseFactoryProvider(provider);
  }

  private final RouteResponseFactory getRouteResponseFactory() {
    return create(this.provider.a());
  }

  @Override
  public final Object a() {
    return getRouteResponseFactory();
  }
}
