/*
 * Exposes the delegate's getRouteStore() as a RouteStore through ProvidesUtil.wrap in the static
 * method only. The instance get() always throws NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.rb.NavigationDelegate;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.ProvidesUtil;
import com.google.android.libraries.navigation.internal.routestore.RouteStore;

public final class RouteStoreProvider implements Factory<RouteStore> {
  public static RouteStore provideRouteStore(NavigationDelegate delegate) {
    return ProvidesUtil.wrap(delegate.getRouteStore());
  }

  @Override
  public RouteStore get() {
    throw new NoSuchMethodError();
  }
}
