package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.TimeAndDistance;
import com.google.android.libraries.navigation.internal.routeevents.RouteFailure;
import com.google.android.libraries.navigation.internal.routeevents.RouteListener;
import com.google.android.libraries.navigation.internal.routing3.GuidedRoute;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;

import java.util.List;

final class RouteTimeCallback implements RouteListener {

  private final NavigatorSession session;
  private final ResultFuture future;

  /**
   * Completes the future with the time and distance of the first route leg and of the fastest one.
   */
  @Override
  public final void onRouteReceived(GuidedRoute rawRoute) {
    // Requires at least one leg; an empty list throws here.
    List<RouteLeg> routeLegs = rawRoute.getLegs(NavigatorSession.getLegFilter(this.session));
    // get initial route leg
    RouteLeg res = (RouteLeg) routeLegs.get(0);
    // set shortest duration to first leg
    int shortestDuration = res.getDuration();
    // set shortest index to 0
    int shortestLegIndex = 0;

    int newDuration;
    TimeAndDistance timeAndDistance = new TimeAndDistance(
            res.getDistance(0.0D),
            shortestDuration,
            res.getRouteInfo().units);
    // Collect the shortest route leg
    for (int i = 0; i < routeLegs.size(); ++i) {
      newDuration = routeLegs.get(i).getDuration();
      if (newDuration < shortestDuration) {
        shortestLegIndex = i;
        shortestDuration = newDuration;
      }
    }
    // If another leg is shorter, use its TimeAndDistance for the shortest one
    TimeAndDistance shortestTimeAndDistance = timeAndDistance;
    // Ties keep the first leg, because only a strictly shorter duration replaces it.
    if (shortestLegIndex != 0) {
      RouteLeg routeLeg = routeLegs.get(shortestLegIndex);
      shortestTimeAndDistance = new TimeAndDistance(
          routeLeg.getDistance(0.0D),
          shortestDuration,
          routeLeg.getRouteInfo().units);
    }

    this.future.complete(new RouteTimes(timeAndDistance, shortestTimeAndDistance));
  }

  /**
   * Completes the future with empty route times.
   */
  @Override
  public final void onFailure(RouteFailure error) {
    this.future.complete(RouteTimes.EMPTY);
  }

  public RouteTimeCallback(NavigatorSession navigatorSession, ResultFuture resultFuture) {
    this.session = navigatorSession;
    this.future = resultFuture;
  }
}
