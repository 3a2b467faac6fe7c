/*
 * Builds DropdownAction instances from nineteen dependencies, each held in an aht.a_2 wrapper.
 * newInstance stores the wrappers unchanged through the private constructor, and no dependency is
 * read at that point. Each call to a() goes through create, which calls a() on every wrapper in
 * field order. It then passes the nineteen values to build, which constructs a new DropdownAction
 * with them in that same order. The field, constructor, newInstance, create and build argument
 * lists all line up position by position with the DropdownAction constructor, so an edit to one
 * list must be made in all of them.
 */
package com.google.android.libraries.navigation.internal.drivesim;

import com.google.android.libraries.navigation.internal.activitytracking.ActivityTracker;
import com.google.android.libraries.navigation.internal.clients.ClientFactory;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.uv.NavigationListener;
import com.google.android.libraries.navigation.internal.mapdata.MapDataSource;
import com.google.android.libraries.navigation.internal.monitoring.NetworkMonitor;
import com.google.android.libraries.navigation.internal.monitoring.ResultLogger;
import com.google.android.libraries.navigation.internal.navcontext.NavigationContext;
import com.google.android.libraries.navigation.internal.guidance.NavigationController;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.roaddata.RoadGraph;
import com.google.android.libraries.navigation.internal.roaddata.RouteCache;
import com.google.android.libraries.navigation.internal.roaddata.TrafficSource;
import com.google.android.libraries.navigation.internal.timing.Clock2;

/**
 * a() is overridden from the implemented interface and returns Object, so callers receive the
 * DropdownAction typed as Object.
 */
public final class RouteHandlerFactory implements com.google.android.libraries.navigation.internal.agx.d {
  /**
   * Field names do not follow the held types, so go by the declared type. For instance, clock
   * holds the ActivityTracker wrapper and preferences holds the Clock2 wrapper.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<ConfigProvider> registry;
  private final com.google.android.libraries.navigation.internal.aht.a_2<ClientFactory> session;
  private final com.google.android.libraries.navigation.internal.aht.a_2<NavigationListener> tracker;
  private final com.google.android.libraries.navigation.internal.aht.a_2<ActivityTracker> clock;
  private final com.google.android.libraries.navigation.internal.aht.a_2<PropertyHelper> scheduler;
  private final com.google.android.libraries.navigation.internal.aht.a_2<ItemCache> analytics;
  private final com.google.android.libraries.navigation.internal.aht.a_2<Clock2> preferences;
  private final com.google.android.libraries.navigation.internal.aht.a_2<IncidentControllerFactory> locationProvider;
  private final com.google.android.libraries.navigation.internal.aht.a_2<NetworkMonitor> networkMonitor;
  private final com.google.android.libraries.navigation.internal.aht.a_2<RouteCache> routeCache;
  private final com.google.android.libraries.navigation.internal.aht.a_2<TrafficSource> traffic;
  private final com.google.android.libraries.navigation.internal.aht.a_2<RoadGraph> roadGraph;
  private final com.google.android.libraries.navigation.internal.aht.a_2<NavigationController> vehicleState;
  private final com.google.android.libraries.navigation.internal.aht.a_2<MapDataSource> mapDataSource;
  /**
   * This wrapper's value reaches build as a plain Object parameter and is cast there to
   * IncidentRateLimiter.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<IncidentRateLimiter> sessionTimer;
  /**
   * featureFlags holds the NavigationContext wrapper, the sixteenth DropdownAction argument.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<NavigationContext> featureFlags;
  private final com.google.android.libraries.navigation.internal.aht.a_2<ResultLogger> resultLogger;
  /**
   * routeOptions and routeParams hold the GuidanceEventPoster and GuidanceStateManager wrappers,
   * the last two DropdownAction arguments.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<GuidanceEventPoster> routeOptions;
  private final com.google.android.libraries.navigation.internal.aht.a_2<GuidanceStateManager> routeParams;

  /**
   * Private, so instances come only from newInstance. It only stores the nineteen wrappers, so a
   * null argument is kept and fails later with NullPointerException when create calls a() on it.
   */
  private RouteHandlerFactory(
      com.google.android.libraries.navigation.internal.aht.a_2<ConfigProvider> arg0,
      com.google.android.libraries.navigation.internal.aht.a_2<ClientFactory> arg1,
      com.google.android.libraries.navigation.internal.aht.a_2<NavigationListener> arg2,
      com.google.android.libraries.navigation.internal.aht.a_2<ActivityTracker> arg3,
      com.google.android.libraries.navigation.internal.aht.a_2<PropertyHelper> arg4,
      com.google.android.libraries.navigation.internal.aht.a_2<ItemCache> arg5,
      com.google.android.libraries.navigation.internal.aht.a_2<Clock2> arg6,
      com.google.android.libraries.navigation.internal.aht.a_2<IncidentControllerFactory> arg7,
      com.google.android.libraries.navigation.internal.aht.a_2<NetworkMonitor> arg8,
      com.google.android.libraries.navigation.internal.aht.a_2<RouteCache> arg9,
      com.google.android.libraries.navigation.internal.aht.a_2<TrafficSource> arg10,
      com.google.android.libraries.navigation.internal.aht.a_2<RoadGraph> arg11,
      com.google.android.libraries.navigation.internal.aht.a_2<NavigationController> arg12,
      com.google.android.libraries.navigation.internal.aht.a_2<MapDataSource> arg13,
      com.google.android.libraries.navigation.internal.aht.a_2<IncidentRateLimiter> arg14,
      com.google.android.libraries.navigation.internal.aht.a_2<NavigationContext> arg15,
      com.google.android.libraries.navigation.internal.aht.a_2<ResultLogger> arg16,
      com.google.android.libraries.navigation.internal.aht.a_2<GuidanceEventPoster> arg17,
      com.google.android.libraries.navigation.internal.aht.a_2<GuidanceStateManager> arg18) {

    // The assignments follow argument order arg0 to arg18, which is also the order in which create
    // reads the fields back.
    registry = arg0;
    session = arg1;
    tracker = arg2;
    clock = arg3;
    scheduler = arg4;
    analytics = arg5;
    preferences = arg6;
    locationProvider = arg7;
    networkMonitor = arg8;
    routeCache = arg9;
    traffic = arg10;
    roadGraph = arg11;
    vehicleState = arg12;
    mapDataSource = arg13;
    sessionTimer = arg14;
    featureFlags = arg15;
    resultLogger = arg16;
    routeOptions = arg17;
    routeParams = arg18;

  }

  /**
   * Static and independent of the wrappers, so it takes values that have already been obtained.
   * Its parameter order matches the DropdownAction constructor one to one.
   */
  private static DropdownAction build(
      ConfigProvider registry,
      ClientFactory session,
      NavigationListener tracker,
      ActivityTracker clock,
      PropertyHelper scheduler,
      ItemCache analytics,
      Clock2 preferences,
      IncidentControllerFactory locationProvider,
      NetworkMonitor networkMonitor,
      RouteCache routeCache,
      TrafficSource traffic,
      RoadGraph roadGraph,
      NavigationController vehicleState,
      MapDataSource mapDataSource,
      Object sessionTimer,
      NavigationContext featureFlags,
      ResultLogger resultLogger,
      GuidanceEventPoster routeOptions,
      GuidanceStateManager routeParams) {

    // sessionTimer is typed Object, so the compiler cannot check what is passed in that position.
    // A value of another type fails here with ClassCastException at runtime instead of at compile
    // time.
    return new DropdownAction(
        registry,
        session,
        tracker,
        clock,
        scheduler,
        analytics,
        preferences,
        locationProvider,
        networkMonitor,
        routeCache,
        traffic,
        roadGraph,
        vehicleState,
        mapDataSource,
        (IncidentRateLimiter) sessionTimer,
        featureFlags,
        resultLogger,
        routeOptions,
        routeParams);
  }

  /**
   * Every argument goes straight to the constructor in the same position. No wrapper is read here,
   * so building the factory does not call a() on any dependency.
   */
  public static RouteHandlerFactory newInstance(
      com.google.android.libraries.navigation.internal.aht.a_2<ConfigProvider> arg0,
      com.google.android.libraries.navigation.internal.aht.a_2<ClientFactory> arg1,
      com.google.android.libraries.navigation.internal.aht.a_2<NavigationListener> arg2,
      com.google.android.libraries.navigation.internal.aht.a_2<ActivityTracker> arg3,
      com.google.android.libraries.navigation.internal.aht.a_2<PropertyHelper> arg4,
      com.google.android.libraries.navigation.internal.aht.a_2<ItemCache> arg5,
      com.google.android.libraries.navigation.internal.aht.a_2<Clock2> arg6,
      com.google.android.libraries.navigation.internal.aht.a_2<IncidentControllerFactory> arg7,
      com.google.android.libraries.navigation.internal.aht.a_2<NetworkMonitor> arg8,
      com.google.android.libraries.navigation.internal.aht.a_2<RouteCache> arg9,
      com.google.android.libraries.navigation.internal.aht.a_2<TrafficSource> arg10,
      com.google.android.libraries.navigation.internal.aht.a_2<RoadGraph> arg11,
      com.google.android.libraries.navigation.internal.aht.a_2<NavigationController> arg12,
      com.google.android.libraries.navigation.internal.aht.a_2<MapDataSource> arg13,
      com.google.android.libraries.navigation.internal.aht.a_2<IncidentRateLimiter> arg14,
      com.google.android.libraries.navigation.internal.aht.a_2<NavigationContext> arg15,
      com.google.android.libraries.navigation.internal.aht.a_2<ResultLogger> arg16,
      com.google.android.libraries.navigation.internal.aht.a_2<GuidanceEventPoster> arg17,
      com.google.android.libraries.navigation.internal.aht.a_2<GuidanceStateManager> arg18) {

    return new RouteHandlerFactory(
        arg0,
        arg1,
        arg2,
        arg3,
        arg4,
        arg5,
        arg6,
        arg7,
        arg8,
        arg9,
        arg10,
        arg11,
        arg12,
        arg13,
        arg14,
        arg15,
        arg16,
        arg17,
        arg18);
  }

  /**
   * Each call creates a fresh DropdownAction through create and build. Nothing is cached in this
   * class, so two calls return two distinct objects.
   */
  @Override
  public final Object a() {
    return create();
  }

  /**
   * Calls a() on all nineteen wrappers, in field order, each time a DropdownAction is built
   * instead of once at construction. Whatever a() returns for each wrapper at that moment is what
   * the new object receives.
   */
  private final DropdownAction create() {
    return build(
        registry.a(),
        session.a(),
        tracker.a(),
        clock.a(),
        scheduler.a(),
        analytics.a(),
        preferences.a(),
        locationProvider.a(),
        networkMonitor.a(),
        routeCache.a(),
        traffic.a(),
        roadGraph.a(),
        vehicleState.a(),
        mapDataSource.a(),
        sessionTimer.a(),
        featureFlags.a(),
        resultLogger.a(),
        routeOptions.a(),
        routeParams.a());
  }
}
