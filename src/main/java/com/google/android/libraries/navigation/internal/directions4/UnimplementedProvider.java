/*
 * Route request supplier that computes nothing. Each fetchRouteRequest call returns an
 * already-failed future holding a StatusException with UNIMPLEMENTED. HandlerFactory creates it,
 * and callers see the failure through their future callbacks.
 */
package com.google.android.libraries.navigation.internal.directions4;

import com.google.android.libraries.navigation.internal.abh.FutureUtils;
import com.google.android.libraries.navigation.internal.abh.ListenableFuture;
import com.google.android.libraries.navigation.internal.afh.StatusCode;
import com.google.android.libraries.navigation.internal.hv.StatusException;
import com.google.android.libraries.navigation.internal.routes3.RouteProtos.RouteRequest;
import com.google.android.libraries.navigation.internal.routes3.RouteRequestSupplier;

/**
 * Provider whose requests always fail as unimplemented.
 */
public final class UnimplementedProvider implements RouteRequestSupplier {

  @Override
  public ListenableFuture<RouteRequest> fetchRouteRequest() {
    return FutureUtils.failed(new StatusException(StatusCode.UNIMPLEMENTED));
  }
}
