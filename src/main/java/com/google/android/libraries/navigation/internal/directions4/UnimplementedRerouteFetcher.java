/*
 * Rerouter created by RerouteFactory that does no work. calculate ignores all of its arguments,
 * including the attempt number, and returns an already-failed future whose StatusException carries
 * UNIMPLEMENTED. Unlike RerouteFetcher, it never touches a scheduler or a backend, so the failure
 * is ready at once for any callback attached to the future.
 */
package com.google.android.libraries.navigation.internal.directions4;

import com.google.android.libraries.navigation.internal.abh.FutureUtils;
import com.google.android.libraries.navigation.internal.abh.ListenableFuture;
import com.google.android.libraries.navigation.internal.settings.SettingsProto.Settings2;
import com.google.android.libraries.navigation.internal.afh.StatusCode;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos.Directions;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos.Navigation;
import com.google.android.libraries.navigation.internal.navconfig2.TripRequest;
import com.google.android.libraries.navigation.internal.hv.StatusException;
import com.google.android.libraries.navigation.internal.routes3.RouteCalculator;

public final class UnimplementedRerouteFetcher implements RouteCalculator {

  @Override
  public ListenableFuture<Directions> calculate(Settings2 clientInfo, TripRequest request,
      Navigation navigation, Directions directions, int attempt) {
    return FutureUtils.failed(new StatusException(StatusCode.UNIMPLEMENTED));
  }
}
