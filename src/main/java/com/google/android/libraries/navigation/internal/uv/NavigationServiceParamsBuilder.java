/*
 * Collects NavigationServiceParams values in public mutable fields. Instances come only from the
 * two factories, which set the mode and its matching route; callers then assign the other fields
 * directly and call build.
 */
package com.google.android.libraries.navigation.internal.uv;

import com.google.android.libraries.navigation.internal.afo.EncodedTrip;
import com.google.android.libraries.navigation.internal.routing3.GuidedRoute;
import com.google.android.libraries.navigation.internal.ul.NavigationMode;
import com.google.android.libraries.navigation.internal.vb.EventSourceBase;

/** Builder for NavigationServiceParams. */
public final class NavigationServiceParamsBuilder {
  /** Creates a NavigationServiceParamsBuilder for a free-nav route. */
  public static NavigationServiceParamsBuilder forFreeNav(EventSourceBase freeNavRoute) {
    NavigationServiceParamsBuilder builder = new NavigationServiceParamsBuilder();
    builder.mode = NavigationMode.FREE_NAV;
    builder.freeNavRoute = freeNavRoute;
    return builder;
  }

  /** Creates a NavigationServiceParamsBuilder for a guided-nav route. */
  public static NavigationServiceParamsBuilder forGuidedNav(GuidedRoute guidedRoute) {
    NavigationServiceParamsBuilder builder = new NavigationServiceParamsBuilder();
    builder.mode = NavigationMode.GUIDED_NAV;
    builder.guidedRoute = guidedRoute;
    return builder;
  }

  /**
   * Each factory sets just one of these and leaves the other null, which the params constructor
   * accepts, since it checks only the route for the chosen mode.
   */
  public GuidedRoute guidedRoute;
  public EventSourceBase freeNavRoute;

  public String routeName = "";
  public NavigationMode mode = NavigationMode.GUIDED_NAV;
  public long timeMillis;
  public int index;
  public boolean hasDepartureTime;
  public boolean useTrafficUpdates;
  public boolean dynamicReroute;
  public boolean fasterRouteAlerts;
  public EncodedTrip tripHistory;
  public boolean interruptPlayback;

  private NavigationServiceParamsBuilder() {}

  /** Builds the NavigationServiceParams. */
  public final NavigationServiceParams build() {
    // Validation happens in the NavigationServiceParams constructor, so a null route given to a
    // factory fails here.
    return new NavigationServiceParams(this);
  }
}
