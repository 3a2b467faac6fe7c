/*
 * On a route change, clears the owner's cached route steps so its next handleNavUpdate converts
 * them again and flags the route as changed.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.Navigator;

public final class RouteChangeListener implements Navigator.RouteChangedListener {
  private NavInfoServiceClient owner;

  public RouteChangeListener(NavInfoServiceClient owner) {
    this.owner = owner;
  }

  @Override
  public final void onRouteChanged() {
    owner.routeSteps = null;
  }
}
