/*
 * Computes a replacement route by trying a list of route calculators in order until one produces a
 * usable response. rerouteAsync reads the clock once and hands everything to tryRerouteFrom. That
 * method asks the first calculator and turns a successful response into a RouteLeg marked as
 * rerouting. On a StatusException or RerouteException it calls itself with the rest of the list.
 * When the list runs out, the future completes with a NO_PATH_FOUND RouteResult instead of
 * failing.
 */
package com.google.android.libraries.navigation.internal.reroute;

import android.app.Application;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.concurrent.DirectExecutor;
import com.google.android.libraries.navigation.internal.concurrent.FluentFuture;
import com.google.android.libraries.navigation.internal.concurrent.FutureFunction;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.logs.RerouteType;
import com.google.android.libraries.navigation.internal.routing2.RouteResponse;
import com.google.android.libraries.navigation.internal.routing.RouteRequest;
import com.google.android.libraries.navigation.internal.navconfig2.RoutingContext;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.routing3.RouteWrapper;
import com.google.android.libraries.navigation.internal.routing3.Waypoint2;
import com.google.android.libraries.navigation.internal.routes3.RouteCalculator;
import com.google.android.libraries.navigation.internal.settings.SettingsProto;
import com.google.android.libraries.navigation.internal.hv.StatusException;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.routeresult.RouteResult;

import java.util.List;
import java.util.concurrent.Executor;

/** Handles reroutes. */
public final class RerouteHandler {

  private static final Logger logger =
      Logger.forName("com/google/android/libraries/navigation/internal/vx/b");

  private final Application application;
  private final Executor executor;
  private final Clock config;

  /** Thrown if the reroute fails. */
  public static class RerouteException extends RuntimeException {
    /**
     * Carries no message or cause. tryRerouteFrom catches it and moves on to the next calculator.
     */
    public RerouteException() {
    }
  }

  public RerouteHandler(Application application, Executor executor, Clock config) {
    this.application = (application);
    this.executor = (executor);
    this.config = (config);
  }

  public ListenableFuture<RouteResult> rerouteAsync(
      RoutingContext routingContext,
      List<RouteCalculator> routeCalculators,
      SettingsProto.Settings settings,
      TransitProtos.Navigation currentRoute,
      TransitProtos.Directions routeRequest,
      int routeIndex,
      Waypoint2[] remainingStops,
      boolean allowAlternates) {
    // config.now() is read once, here, so every fallback attempt stamps its leg with this same
    // time rather than the time of its own attempt.
    return tryRerouteFrom(
        routeCalculators,
        routingContext,
        settings,
        currentRoute,
        routeRequest,
        routeIndex,
        remainingStops,
        allowAlternates,
        config.now());
  }

  private ListenableFuture<RouteResult> tryRerouteFrom(
      List<RouteCalculator> routeCalculators,
      RoutingContext context,
      SettingsProto.Settings settings,
      TransitProtos.Navigation currentRoute,
      TransitProtos.Directions request,
      int routeIndex,
      Waypoint2[] waypoints,
      boolean allowAlternates,
      long timestampMs) {

    // Base case of the recursion. An empty list yields an already-completed future holding a
    // failure status, not a failed future.
    if (routeCalculators.isEmpty()) {
      return FutureUtils.immediateFuture(
          new RouteResult(RouteRequest.ResultInfo.ResultCode.NO_PATH_FOUND));
    }
    // Only the head calculator is used in this call; the others are reached through tryNext.
    RouteCalculator routeCalculator = routeCalculators.get(0);
    // On failure, retry with the remaining calculators.
    FutureFunction<Exception, RouteResult> tryNext =
        new FutureFunction<Exception, RouteResult>() {
          @Override
          public ListenableFuture<RouteResult> apply(Exception exception) {
              // subList(1, size) drops the calculator that just failed. With [A, B], a failure of
              // A retries with [B], and a failure of B retries with [], which ends in
              // NO_PATH_FOUND. The recursion depth is at most the list length.
              return tryRerouteFrom(
                  routeCalculators.subList(1, routeCalculators.size()),
                  context,
                  settings,
                  currentRoute,
                  request,
                  routeIndex,
                  waypoints,
                  allowAlternates,
                  timestampMs);
          }
        };

    // The transform runs on the injected executor. The two catching stages run on DirectExecutor,
    // so the next calculator is started on whichever thread completed the failure. StatusException
    // and RerouteException both lead to tryNext; any other exception fails the returned future.
    return FluentFuture.from(
            routeCalculator.calculate(settings, context, currentRoute, request, routeIndex))
        .transform(
            rr -> {
              TransitProtos.Response response = rr.response;
              // A null response is read as the default instance. The result is inspected only when
              // the lowest bit of bitField0_ is set; otherwise the lambda falls through to the
              // throw below.
              if (((response == null ? TransitProtos.Response.DEFAULT_INSTANCE : response).bitField0_
                      & 0x00000001)
                  != 0) {
                TransitProtos.Result result =
                    (response == null ? TransitProtos.Response.DEFAULT_INSTANCE : response).result;
                RouteResponse.ResultCode resultCode =
                    RouteResponse.ResultCode.forNumber(
                        (result == null ? TransitProtos.Result.DEFAULT_INSTANCE : result).error);
                // An error number that forNumber does not recognise gives null and is treated as
                // success, so unknown codes still produce a route.
                if (resultCode == null) {
                    resultCode = RouteResponse.ResultCode.SUCCESS;
                }
                if (resultCode == RouteResponse.ResultCode.SUCCESS) {
                  // No errors, return a successful route.
                  RouteWrapper routeWrapper = new RouteWrapper(rr);
                  // A missing trip or missing trip options is replaced by its default instance, so
                  // newBuilder never receives null for that argument.
                  TransitProtos.Trip trip = currentRoute.trip;
                  TransitProtos.TripOptions tripOptions =
                      (trip == null ? TransitProtos.Trip.DEFAULT_INSTANCE : trip).trip;
                  // The leg is stamped with the timestamp captured in rerouteAsync and given the
                  // remaining waypoints as an ImmutableList.
                  RouteLeg.Builder newLegBuilder =
                      RouteLeg.newBuilder(
                          routeWrapper,
                          timestampMs,
                          0L,
                          0,
                          application,
                          RerouteType.Origin.REROUTE_AND_ALTERNATES_FROM_NEW_LOCATION,
                          ImmutableList.copyOf(waypoints),
                          allowAlternates,
                          tripOptions == null
                              ? TransitProtos.TripOptions.DEFAULT_INSTANCE
                              : tripOptions);

                  // A null builder is handled like a failed response and moves on to the next
                  // calculator.
                  if (newLegBuilder == null) {
                    throw new RerouteException();
                  }
                  // Set before build, so the resulting leg is marked as a reroute.
                  newLegBuilder.type = RouteLeg.Type.REROUTING;
                  return new RouteResult(newLegBuilder.build());
                }
              }
              // Reached when the lowest bit is unset or the code is anything but SUCCESS.
              throw new RerouteException();
            },
            executor)
        .catching(
            StatusException.class,
            tryNext,
            DirectExecutor.INSTANCE)
        .catching(
            RerouteException.class,
            tryNext,
            DirectExecutor.INSTANCE);
  }
}
