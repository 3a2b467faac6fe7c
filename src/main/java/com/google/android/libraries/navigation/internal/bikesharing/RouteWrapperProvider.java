/*
 * Creates a new RouteWrapper on each call to a() and passes it the BikesharingHelper returned by
 * the wrapped provider's a() at that moment. Only the static of method builds this provider, since
 * its constructor is private.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.provider.a_2;

public final class RouteWrapperProvider implements d {
  private final a_2<BikesharingHelper> routeProvider;

  private RouteWrapperProvider(a_2<BikesharingHelper> route) {
    this.routeProvider = route;
  }

  private static RouteWrapper wrap(BikesharingHelper route) {
    return new RouteWrapper(route);
  }

  public static RouteWrapperProvider of(a_2<BikesharingHelper> route) {
    return new RouteWrapperProvider(route);
  }

  private final RouteWrapper getRouteWrapper() {
    return wrap(this.routeProvider.a());
  }

  @Override
  public final Object a() {
    return getRouteWrapper();
  }
}
