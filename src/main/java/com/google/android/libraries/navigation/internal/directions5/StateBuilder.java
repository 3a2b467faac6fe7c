/*
 * Declares the chaining setters used to assemble a LoadState, each returning the builder, with
 * build() producing the finished state. LoadState.toBuilder() returns one of these.
 */
package com.google.android.libraries.navigation.internal.directions5;

import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos;
import com.google.android.libraries.navigation.internal.dj.RouteOptions;
import com.google.android.libraries.navigation.internal.routing3.GuidedRoute;
import com.google.android.libraries.navigation.internal.rpc.RpcStatus;

abstract class StateBuilder {
  public abstract StateBuilder setAttemptCount(int i);

  public abstract StateBuilder setActive(boolean z);

  public abstract StateBuilder setCancelled(boolean z);

  public abstract StateBuilder setPhase(LoadPhase loadPhase);

  public abstract StateBuilder setErrorInfo(RpcStatus rpcStatus);

  public abstract StateBuilder setFailure(TransitProtos.Navigation navigation);

  public abstract StateBuilder setRequest(RouteOptions routeOptions);

  public abstract StateBuilder setRetryable(boolean z);

  public abstract StateBuilder setSession(GuidedRoute guidedRoute);

  /**
   * initial() sets attempt count, phase, active, cancelled and retryable before calling this;
   * request, session, error info and failure are not set there.
   */
  public abstract LoadState build();

  public StateBuilder() {
  }
}
