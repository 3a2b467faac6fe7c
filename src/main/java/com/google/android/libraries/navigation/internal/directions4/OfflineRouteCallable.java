/*
 * RouteComputer adapter over an OfflineRouter: compute returns whatever delegate.route() produces.
 * DirectionsRequester creates one for each request from the current router.
 */
package com.google.android.libraries.navigation.internal.directions4;

import com.google.android.apps.gmm.offline.routing.OfflineRouter;

/** A {@link RouteComputer} backed by the offline router. */
public final class OfflineRouteCallable implements RouteComputer {
  private OfflineRouter delegate;

  public OfflineRouteCallable(OfflineRouter delegate) {
    this.delegate = delegate;
  }

  @Override
  public byte[] compute(byte[] clientInfo, byte[] request) {
    return delegate.route();
  }
}
