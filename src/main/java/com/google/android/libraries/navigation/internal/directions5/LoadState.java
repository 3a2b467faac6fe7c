/*
 * Describes one snapshot of a route load, with derived checks built on the abstract getters. It
 * covers the phase, attempt count, request, resulting route session and error details. A new state
 * starts from initial(), and later states come from toBuilder().
 */
package com.google.android.libraries.navigation.internal.directions5;

import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos;
import com.google.android.libraries.navigation.internal.places.ParkingDetails;
import com.google.android.libraries.navigation.internal.places.PlaceResult;
import com.google.android.libraries.navigation.internal.dj.RouteOptions;
import com.google.android.libraries.navigation.internal.routing3.GuidedRoute;
import com.google.android.libraries.navigation.internal.rpc.RpcStatus;
import com.google.android.libraries.navigation.internal.settings.NavigationSettings;
import com.google.android.libraries.navigation.internal.state.Stateful;

abstract class LoadState implements Stateful {
  public abstract int getAttempts();

  public abstract ParkingDetails getFlags();

  @Override // com.google.android.libraries.navigation.internal.state.Stateful
  public abstract GuidedRoute getSession();

  public abstract PlaceResult getResult();

  public abstract RouteOptions getRequest();

  public abstract RpcStatus getErrorInfo();

  public abstract LoadPhase getPhase();

  public abstract TransitProtos.Navigation getFailure();

  public abstract boolean isRetryable();

  public abstract boolean isCancelled();

  public abstract StateBuilder toBuilder();

  public abstract boolean isTerminal();

  public final boolean isLoading() {
    // A retryable state counts as loading in any phase, so an ERROR state with isRetryable true
    // reports isLoading true.
    return getPhase() == LoadPhase.LOADING || isRetryable();
  }

  @Override // com.google.android.libraries.navigation.internal.state.Stateful
  public final boolean isFailed() {
    // Only an ERROR that will not be retried and was not cancelled counts as failed; the same
    // ERROR with retryable true gives false here.
    return getPhase() == LoadPhase.ERROR && !isRetryable() && !isCancelled();
  }

  public static boolean hasRequestFlag(RouteOptions routeOptions) {
    ParkingDetails parkingDetails = routeOptions.loggingParams;
    if (parkingDetails != null) {
      return parkingDetails.isEnabled;
    }
    return false;
  }

  public static LoadState initial() {
    // Starts with zero attempts, phase INITIALIZING and every boolean flag false; no request,
    // session or error is set here.
    return new AutoValue_LoadState_Builder().setAttemptCount(0).setPhase(LoadPhase.INITIALIZING).setActive(false).setCancelled(false).setRetryable(false).build();
  }

  @Override // com.google.android.libraries.navigation.internal.state.Stateful
  public final boolean isReady() {
    GuidedRoute session = getSession();
    // A session alone is not enough; its route must also report itself loaded.
    return session != null && session.route.isLoaded();
  }

  public final NavigationSettings getInfo() {
    // Travel mode comes from the session when one exists, otherwise from the request, and is null
    // when neither is set.
    GuidedRoute session = getSession();
    if (session != null) {
      return session.getTravelMode();
    }
    RouteOptions request = getRequest();
    if (request != null) {
      return request.getTravelMode();
    }
    return null;
  }

  public LoadState() {
  }
}
