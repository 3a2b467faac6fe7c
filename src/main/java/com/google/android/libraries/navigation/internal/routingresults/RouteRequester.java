/*
 * Turns a current location plus a route leg or a list of waypoints into a TransitProtos.Navigation
 * request and starts fetching it. Each public request method fills a RouteOptions builder with the
 * camera, user location, region type, an ACTIVE_NAVIGATION status and the waypoints, with the
 * current position as the first waypoint. It builds the trip options through the
 * TripRequestModifier and wraps everything with wrapRouteMessage. The message then goes to a
 * RouteMixer from the RouteMixerFactory, or, for background requests, to
 * RouteOptionsStore.startRouteTask. Snapped positions and background results are published on the
 * ConfigProvider, and the four timers and preferTraffic are fixed once at construction and shared
 * across calls.
 */
package com.google.android.libraries.navigation.internal.routingresults;

import android.content.Context;
import android.location.Location;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.abh.ba_2;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.q_2;
import com.google.android.libraries.navigation.internal.agw.a_2;
import com.google.android.libraries.navigation.internal.camera.CameraConverter;
import com.google.android.libraries.navigation.internal.clients.ClientFactory;
import com.google.android.libraries.navigation.internal.directions2.RouteBuilder;
import com.google.android.libraries.navigation.internal.events.ConfigProvider;
import com.google.android.libraries.navigation.internal.incidentprotos.IncidentSource;
import com.google.android.libraries.navigation.internal.location.GmmLocation;
import com.google.android.libraries.navigation.internal.location.LocationData;
import com.google.android.libraries.navigation.internal.location.LocationEvent;
import com.google.android.libraries.navigation.internal.locationresults.LocationResult;
import com.google.android.libraries.navigation.internal.metrics2.ServiceKey;
import com.google.android.libraries.navigation.internal.clearcut.EventMetric;
import com.google.android.libraries.navigation.internal.clearcut.ScopedTimer;
import com.google.android.libraries.navigation.internal.ni.MetricSink;
import com.google.android.libraries.navigation.internal.navprotos.IncidentIcon;
import com.google.android.libraries.navigation.internal.navprotos.NavConfig;
import com.google.android.libraries.navigation.internal.navprotos.TaskHandle;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos;
import com.google.android.libraries.navigation.internal.preferences.PreferenceStore;
import com.google.android.libraries.navigation.internal.regions.RegionTypes;
import com.google.android.libraries.navigation.internal.requestprotos.RequestKind;
import com.google.android.libraries.navigation.internal.directions4.RequestBuilder;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.routing3.Waypoint2;
import com.google.android.libraries.navigation.internal.route.WaypointUtil;
import com.google.android.libraries.navigation.internal.dj.RouteOptions;
import com.google.android.libraries.navigation.internal.routestore.RouteOptionsStore;
import com.google.android.libraries.navigation.internal.routing2.AddressInfo;
import com.google.android.libraries.navigation.internal.routing2.RoutingOptions2;
import com.google.android.libraries.navigation.internal.routes3.RouteCalculator;
import com.google.android.libraries.navigation.internal.settingsprotos.NavigationSettings;
import com.google.android.libraries.navigation.internal.settingsprotos.NavigationStatus;
import com.google.android.libraries.navigation.internal.settingsprotos.VehicleInfo;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;
import com.google.android.libraries.navigation.internal.threading.GmmFutures;
import com.google.android.libraries.navigation.internal.navrequest.TollType;
import com.google.android.libraries.navigation.internal.navrequest.TripRequestBuilder;
import com.google.android.libraries.navigation.internal.navrequest.TripRequestModifier;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.concurrent.Future;

/** Builds route requests and starts route fetches for them. */
public final class RouteRequester {
   /**
    * Attached by buildRouteMessage, so every message built by requestRouteWithOptions and
    * requestRouteInBackground carries the request kind REROUTE_AND_ALTERNATES_FROM_NEW_LOCATION.
    */
   private static final TransitProtos.Preferences REROUTE_PREFERENCES;
   public static final TransitProtos.Preferences TRIP_UPDATE_PREFERENCES;
   public static final TransitProtos.Preferences OFFLINE_TRIP_UPDATE_PREFERENCES;
   /**
    * Receives LocationEvents for the snapped position, or null when there is none, and also the
    * results of background route tasks.
    */
   private final ConfigProvider eventPublisher;
   /**
    * Both are resolved with a() only in requestRouteInBackground, once per call, and are passed to
    * startRouteTask in this order: first, then second.
    */
   private final a_2<RouteCalculator> firstDataProvider;
   private final a_2<RouteCalculator> secondDataProvider;
   private final RouteOptionsStore routeOptions;
   private final RouteMixerFactory routeServiceFactory;
   private final ClientFactory routeConfig;
   private final PreferenceStore preferenceStore;
   private final TripRequestModifier routeRequestBuilderFactory;
   private final ExecutorSource threadPools;
   /**
    * Started once in the constructor and reused. requestRouteWithOptions hands the fastest/default
    * pair to the RouteMixerFactory, requestRouteFromLocation hands the traffic/alternate pair, and
    * requestRoute hands none.
    */
   private final ScopedTimer fastestRouteSettings;
   private final ScopedTimer defaultRouteSettings;
   private final ScopedTimer trafficRouteSettings;
   private final ScopedTimer alternateRouteSettings;
   /**
    * Copied from NavConfig at construction, so later changes to that config are not seen. It is
    * passed as avoidTraffic when requestRouteFromLocation and buildRouteMessage build their
    * options.
    */
   private final boolean preferTraffic;

   public RouteRequester(MetricSink config, ConfigProvider eventPublisher, a_2<RouteCalculator> firstDataProvider, a_2<RouteCalculator> secondDataProvider, RouteOptionsStore defaultRoutes, RouteMixerFactory routeService, ClientFactory routeConfig, PreferenceStore routeOptionsStore, ExecutorSource threadPools, NavConfig routeSettings, TripRequestModifier routeRequestBuilderFactory) {
      this.eventPublisher = eventPublisher;
      this.firstDataProvider = firstDataProvider;
      this.secondDataProvider = secondDataProvider;
      this.routeOptions = defaultRoutes;
      this.routeServiceFactory = routeService;
      this.routeConfig = routeConfig;
      this.preferenceStore = routeOptionsStore;
      this.threadPools = threadPools;
      this.routeRequestBuilderFactory = routeRequestBuilderFactory;
      this.preferTraffic = routeSettings.preferTraffic;
      // Each counter read from the MetricSink is cast to EventMetric, so construction throws
      // ClassCastException if the sink returns another type for any of the four keys.
      this.fastestRouteSettings = ((EventMetric)config.readCounter(ServiceKey.FASTEST_ROUTE)).startTimer();
      this.defaultRouteSettings = ((EventMetric)config.readCounter(ServiceKey.DEFAULT_ROUTE)).startTimer();
      this.trafficRouteSettings = ((EventMetric)config.readCounter(ServiceKey.TRAFFIC_ROUTE)).startTimer();
      this.alternateRouteSettings = ((EventMetric)config.readCounter(ServiceKey.ALTERNATE_ROUTE)).startTimer();
   }

   /**
    * The first waypoint is the current location and the rest come from the leg, skipping the leg's
    * own first waypoint; for example, leg waypoints [A, B, C] become [current, B, C]. The travel
    * mode comes from the trip's routing options. A null routingOptions falls back to
    * RoutingOptions2.DEFAULT_INSTANCE, and a mode number that NavigationSettings.forNumber does
    * not recognise (it returns null) falls back to MIXED.
    */
   private final RouteOptions.RouteOptionsBuilder createRequestBuilder(GmmLocation location, RouteLeg routeLeg, TransitProtos.Trip routeRequest, boolean isTrafficBased, AddressInfo.RegionType regionType, boolean avoidTraffic) {
      Waypoint2 originWaypoint = Waypoint2.of((String)null, location.getLatLng());
      RouteOptions.RouteOptionsBuilder builder = new RouteOptions.RouteOptionsBuilder();
      builder.camera = CameraConverter.toCamera(location);
      builder.userLocation = location.getUserLocation();
      builder.restrictToIndashIncidents = isTrafficBased;
      builder.regionType = regionType;
      TripRequestModifier requestModifier = this.routeRequestBuilderFactory;
      RoutingOptions2 routingOptions = routeRequest.routingOptions;
      NavigationSettings travelMode = NavigationSettings.forNumber((routingOptions == null ? RoutingOptions2.DEFAULT_INSTANCE : routingOptions).mode);
      builder.options = requestModifier.createBuilder(routeRequest, travelMode == null ? NavigationSettings.MIXED : travelMode).build();
      RouteOptions.RouteOptionsBuilder result = builder.addWaypoint(originWaypoint);
      // Builds a NavigationStatus whose only set field is state = ACTIVE_NAVIGATION; requestRoute
      // builds the same status in the same way.
      ap_2.b_2 statusBuilder = (NavigationStatus.Builder) NavigationStatus.DEFAULT_INSTANCE.q();
      NavigationStatus.State activeNavigation = NavigationStatus.State.ACTIVE_NAVIGATION;
      if (!statusBuilder.b.B()) {
         statusBuilder.r();
      }
      NavigationStatus status = (NavigationStatus) statusBuilder.b;
      status.state = activeNavigation.number;
      status.bitField0 |= 2;
      result.travelSettings = (NavigationStatus) (ap_2) statusBuilder.p();
      result.avoidTraffic = avoidTraffic;
      dq<Waypoint2> waypoints = WaypointUtil.getWaypoints(routeLeg.getWaypoints());
      // Starting at 1 means a waypoint list with zero or one entries adds nothing beyond the
      // origin.
      int i = 1;

      // The first waypoint is replaced by the current location.
      for(int remaining = waypoints.size(); i < remaining; ++i) {
         result.addWaypoint(waypoints.get(i));
      }

      return result;
   }

   /**
    * Used by requestRouteFromLocation; its checkStaleness flag arrives here as isTrafficBased and
    * ends up in restrictToIndashIncidents.
    */
   private final RouteOptions buildRoute(GmmLocation location, RouteLeg routeLeg, TransitProtos.Trip routeRequest, boolean isTrafficBased, AddressInfo.RegionType regionType, boolean avoidTraffic) {
      RouteOptions.RouteOptionsBuilder builder = this.createRequestBuilder(location, routeLeg, routeRequest, isTrafficBased, regionType, avoidTraffic);
      return builder.build();
   }

   /**
    * Publishes a LocationEvent with no location data, the same event requestRouteFromLocation
    * sends when it has no location fix.
    */
   public final void clearSnappedLocation() {
      this.eventPublisher.publish(new LocationEvent(null));
   }

   /**
    * Used by buildRouteMessage; for a given location, leg, trip and flags it yields the same
    * options as buildRoute.
    */
   private final RouteOptions buildRouteForIndex(GmmLocation location, RouteLeg routeLeg, int indexToReplace, TransitProtos.Trip routeRequest, boolean isTrafficBased, AddressInfo.RegionType regionType, boolean avoidTraffic) {
      RouteOptions.RouteOptionsBuilder builder = this.createRequestBuilder(location, routeLeg, routeRequest, isTrafficBased, regionType, avoidTraffic);
      routeLeg.stops.size();
      return builder.build();
   }

   /**
    * Builds the request from a plain waypoint list instead of a RouteLeg: navStart becomes the
    * origin and the given waypoints follow in order. A null navStart is accepted; the origin then
    * has a null LatLng, userLocation stays null and isPoorLocation reports a poor fix.
    * attemptOfflineFallback is stored as restrictToIndashIncidents.
    */
   public final RouteMixer requestRoute(GmmLocation navStart, dq<Waypoint2> waypoints, NavigationSettings navigationSettings, TransitProtos.Trip routeRequest, q_2 primaryRequest, boolean attemptOfflineFallback, TransitProtos.TransitPatternOptions transitPatternOptions) {
      ArrayList<Waypoint2> allWaypoints = new ArrayList<>();
      allWaypoints.add(Waypoint2.of((String)null, navStart == null ? null : navStart.getLatLng()));
      allWaypoints.addAll(waypoints);
      RouteOptions.RouteOptionsBuilder builder = new RouteOptions.RouteOptionsBuilder();
      builder.camera = CameraConverter.toCamera(navStart);
      builder.userLocation = navStart == null ? null : navStart.getUserLocation();
      builder.restrictToIndashIncidents = attemptOfflineFallback;
      builder.regionType = RegionTypes.fromClientFactory(this.routeConfig);
      ap_2.b_2 statusBuilder = (NavigationStatus.Builder) NavigationStatus.DEFAULT_INSTANCE.q();
      NavigationStatus.State activeNavigation = NavigationStatus.State.ACTIVE_NAVIGATION;
      if (!statusBuilder.b.B()) {
         statusBuilder.r();
      }
      NavigationStatus status = (NavigationStatus) statusBuilder.b;
      status.state = activeNavigation.number;
      status.bitField0 |= 2;
      builder.travelSettings = (NavigationStatus) (ap_2) statusBuilder.p();
      // Uses the caller's navigationSettings as given, unlike createRequestBuilder, which derives
      // the mode from the trip. primaryRequest then overwrites the builder's origin.
      TripRequestBuilder requestBuilder = this.routeRequestBuilderFactory.createBuilder(routeRequest, navigationSettings);
      requestBuilder.origin = primaryRequest;
      builder.options = requestBuilder.build();

      for(int i = 0; i < allWaypoints.size(); ++i) {
         builder.addWaypoint(allWaypoints.get(i));
      }

      RouteOptions options = builder.build();
      // Sends no preferences and no incident source. The RouteMixer is created with no location or
      // timers, and fetch always gets true for the flag that requestRouteWithOptions fills from
      // showAlternates.
      TransitProtos.Navigation request = wrapRouteMessage(options, null, transitPatternOptions, null);
      return this.routeServiceFactory.create(null, null, null).fetch(request, isPoorLocation(navStart), true, false);
   }

   /**
    * Builds a message carrying REROUTE_PREFERENCES and fetches it with the fastest/default timers.
    * The location goes to the RouteMixerFactory, and the caller's showAlternates goes to fetch.
    */
   public final RouteMixer requestRouteWithOptions(GmmLocation location, RouteLeg routeLeg, int indexToReplace, q_2 primaryRequest, q_2 secondaryRequest, boolean useTraffic, boolean showAlternates, NavigationSettings travelMode, EnumMap<TollType, Integer> tollPasses, TransitProtos.TransitPatternOptions transitPatternOptions) {
      TransitProtos.Navigation navigation = this.buildRouteMessage(location, routeLeg, indexToReplace, primaryRequest, secondaryRequest, useTraffic, travelMode, tollPasses, transitPatternOptions);
      return this.routeServiceFactory.create(location, this.fastestRouteSettings, this.defaultRouteSettings).fetch(navigation, isPoorLocation(location), showAlternates, false);
   }

   /**
    * Refreshes a leg from a LocationResult. If the result holds a location fix, the request starts
    * from that fix's point and bearing, the other location fields are copied from location, and
    * the new position is published. Otherwise the raw location is used, a null LocationEvent is
    * published and the time into the route is sent as -1. Example: a departure at 1,000 ms with
    * the clock at 61,000 ms gives 60,000 ms into the route.
    */
   public final RouteMixer requestRouteFromLocation(LocationResult result, GmmLocation location, q_2 primaryRequest, boolean checkStaleness, TransitProtos.Preferences preferences, TransitProtos.TransitPatternOptions transitPatternOptions, VehicleInfo vehicleInfo, IncidentSource incidentSource, boolean showAlternates) {
      RouteLeg routeLeg = result.routeLeg;
      double timeIntoRouteMs = result.clock.currentTimeMillis() - routeLeg.departureTimeMillis;
      LocationSnapshot.LocationFix cachedLoc = result.getLocationFix();
      GmmLocation effectiveLocation;
      if (cachedLoc != null) {
         // The fix's point keeps latitude in y and longitude in x.
         GmmLocation.Builder locationBuilder = GmmLocation.fromLocation((Location)location).setLatLng(LatLng2.latitudeOf(cachedLoc.point.y), LatLng2.longitudeOf(cachedLoc.point.x));
         locationBuilder.bearing = (float)cachedLoc.bearing;
         effectiveLocation = locationBuilder.build();
         this.eventPublisher.publish(new LocationEvent(new LocationData(effectiveLocation)));
      } else {
         // -1 replaces the elapsed time whenever there is no fix.
         timeIntoRouteMs = -1.0D;
         this.eventPublisher.publish(new LocationEvent(null));
         effectiveLocation = location;
      }

      TripRequestBuilder requestBuilder = this.routeRequestBuilderFactory.createBuilder(routeLeg.trip, routeLeg.travelMode);
      requestBuilder.origin = primaryRequest;
      // The leg's fallback location and the elapsed time go into the trip, and vehicleInfo is set
      // on the builder that setFallbackLocation returns.
      TripRequestBuilder fallbackBuilder = requestBuilder.setFallbackLocation(routeLeg.fallbackLocation, timeIntoRouteMs);
      fallbackBuilder.vehicle = vehicleInfo;
      // checkStaleness becomes restrictToIndashIncidents, and preferTraffic is passed as
      // avoidTraffic.
      RouteOptions routeOptions = this.buildRoute(effectiveLocation, routeLeg, fallbackBuilder.build(), checkStaleness, RegionTypes.fromClientFactory(this.routeConfig), this.preferTraffic);
      TransitProtos.Navigation request = wrapRouteMessage(routeOptions, preferences, transitPatternOptions, incidentSource);
      // Uses the traffic/alternate timers, always passes false for the poor-location flag, and
      // passes true for the last flag, which the other request methods set to false.
      return this.routeServiceFactory.create(null, this.trafficRouteSettings, this.alternateRouteSettings).fetch(request, false, showAlternates, true);
   }

   /**
    * Shared by requestRouteWithOptions and requestRouteInBackground. primaryRequest goes through
    * setPrimaryLocation while secondaryRequest is written to origin. travelMode and tollPasses are
    * assigned exactly as given, including the nulls that requestRouteInBackground passes.
    */
   private final TransitProtos.Navigation buildRouteMessage(GmmLocation location, RouteLeg routeLeg, int indexToReplace, q_2 primaryRequest, q_2 secondaryRequest, boolean useTraffic, NavigationSettings travelMode, EnumMap<TollType, Integer> tollPasses, TransitProtos.TransitPatternOptions transitPatternOptions) {
      TripRequestBuilder requestBuilder = this.routeRequestBuilderFactory.createBuilder(routeLeg.trip, routeLeg.travelMode).setPrimaryLocation(primaryRequest);
      requestBuilder.origin = secondaryRequest;
      requestBuilder.travelMode = travelMode;
      requestBuilder.tollPasses = tollPasses;
      RouteOptions routeOptions = this.buildRouteForIndex(location, routeLeg, indexToReplace, requestBuilder.build(), useTraffic, RegionTypes.fromClientFactory(this.routeConfig), this.preferTraffic);
      return wrapRouteMessage(routeOptions, REROUTE_PREFERENCES, transitPatternOptions, null);
   }

   /**
    * Every request gets the same single-entry icon list holding SVG_INCIDENT_LIGHT, the same
    * dq.h() argument and false for both trailing flags. Only the options, preferences, transit
    * pattern options and incident source vary.
    */
   private static TransitProtos.Navigation wrapRouteMessage(RouteOptions options, TransitProtos.Preferences preferences, TransitProtos.TransitPatternOptions transitPatternOptions, IncidentSource incidentSource) {
      return RouteBuilder.buildRouteRequest(options, preferences, dq.a(IncidentIcon.SVG_INCIDENT_LIGHT), null, transitPatternOptions, null, incidentSource, dq.h(), false, false);
   }

   /**
    * Starts a route task without a RouteMixer. It builds a reroute message with index -1, no
    * traffic flag and no travel mode, toll passes or transit pattern options. That message goes to
    * startRouteTask together with both RouteCalculators, a RequestBuilder made from the
    * PreferenceStore and location, the leg's start and end waypoints, and the legs that
    * RouteResult.buildLegs derives from the message.
    */
   public final Future<?> requestRouteInBackground(GmmLocation location, RouteLeg routeLeg, TaskHandle taskHandle, Context context, q_2 primaryRequest, q_2 secondaryRequest) {
      TransitProtos.Navigation request = this.buildRouteMessage(location, routeLeg, -1, primaryRequest, secondaryRequest, false, null, null, null);
      dq<RouteCalculator> sessionOpeners = dq.a(this.firstDataProvider.a(), this.secondDataProvider.a());
      ba_2 routeFuture = this.routeOptions.startRouteTask(taskHandle, sessionOpeners, RequestBuilder.create(this.preferenceStore, location, null, null), request, routeLeg.startWaypoint, routeLeg.endWaypoint, RouteResult.buildLegs(request, context), isPoorLocation(location));
      // The task's result is published to eventPublisher on the background thread pool; the same
      // future is returned to the caller.
      GmmFutures.addCallbackNoFuture(routeFuture, this.eventPublisher::publish, this.threadPools.getExecutor(
         ExecutorHook.BACKGROUND_THREADPOOL));
      return routeFuture;
   }

   /**
    * Publishes the same empty LocationEvent as clearSnappedLocation.
    */
   public final void resetSnappedLocation() {
      this.eventPublisher.publish(new LocationEvent(null));
   }

   /**
    * A null location always counts as poor, and a mock location never does, whatever its accuracy.
    * For any other location, a fix is poor when it has no accuracy or its accuracy is above 50.
    * For example, 75 gives true, while 50 and 20 give false.
    */
   private static boolean isPoorLocation(GmmLocation location) {
      return location == null || !location.getMetadata().isMock && (!location.hasAccuracy() || location.getAccuracy() > 50.0F);
   }

   // Preferences that carry only the request kind for reroutes and trip updates.
   static {
      // Each of the three sets is built through its own builder variable from the same default
      // instance, and only requestKind is set before build.
      ap_2 defaultPreferences = TransitProtos.Preferences.DEFAULT_INSTANCE;
      ap_2.b_2 rerouteBuilder = (TransitProtos.Preferences.Builder) defaultPreferences.q();
      RequestKind.Type rerouteKind = RequestKind.Type.REROUTE_AND_ALTERNATES_FROM_NEW_LOCATION;
      if (!rerouteBuilder.b.B()) {
         rerouteBuilder.r();
      }
      TransitProtos.Preferences rerouteRequest = (TransitProtos.Preferences) rerouteBuilder.b;
      rerouteRequest.requestKind = rerouteKind.number;
      rerouteRequest.bitField0 |= 1;
      REROUTE_PREFERENCES = (TransitProtos.Preferences) (ap_2) rerouteBuilder.p();
      ap_2.b_2 tripUpdateBuilder = (TransitProtos.Preferences.Builder) defaultPreferences.q();
      RequestKind.Type tripUpdateKind = RequestKind.Type.TRIP_UPDATE_AND_ALTERNATES;
      if (!tripUpdateBuilder.b.B()) {
         tripUpdateBuilder.r();
      }
      TransitProtos.Preferences tripUpdateRequest = (TransitProtos.Preferences) tripUpdateBuilder.b;
      tripUpdateRequest.requestKind = tripUpdateKind.number;
      tripUpdateRequest.bitField0 |= 1;
      TRIP_UPDATE_PREFERENCES = (TransitProtos.Preferences) (ap_2) tripUpdateBuilder.p();
      ap_2.b_2 offlineTripUpdateBuilder = (TransitProtos.Preferences.Builder) defaultPreferences.q();
      RequestKind.Type offlineTripUpdateKind = RequestKind.Type.OFFLINE_TRIP_UPDATE_AND_ALTERNATES;
      if (!offlineTripUpdateBuilder.b.B()) {
         offlineTripUpdateBuilder.r();
      }
      TransitProtos.Preferences offlineTripUpdateRequest = (TransitProtos.Preferences) offlineTripUpdateBuilder.b;
      offlineTripUpdateRequest.requestKind = offlineTripUpdateKind.number;
      offlineTripUpdateRequest.bitField0 |= 1;
      OFFLINE_TRIP_UPDATE_PREFERENCES = (TransitProtos.Preferences) (ap_2) offlineTripUpdateBuilder.p();
   }
}
