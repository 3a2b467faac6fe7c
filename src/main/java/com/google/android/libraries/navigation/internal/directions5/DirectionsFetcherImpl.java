/*
 * Sends a route request to an online runner and, unless the caller asks for online only, to an
 * on-device session. Either answer is turned into a DirectionsResult and posted through
 * resultDispatcher. fetchDirectionsAsync prepares a LOADING or ERROR LoadState, builds the request
 * proto and sends it. The public onSuccess, onFailure, offlineDirectionsSuccess and
 * handleOfflineFailure entry points then update that shared state under the instance lock and feed
 * loadDirectionsInternal. Offline answers are held as pending cache entries that are stored, saved
 * or dropped depending on which answer lands first, and releaseHandles stops the timers that
 * prepareForFetch started.
 */
package com.google.android.libraries.navigation.internal.directions5;

import android.app.Application;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aag.di_2;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.message.ap_2;
import com.google.android.libraries.navigation.internal.message.cz;
import com.google.android.libraries.navigation.internal.ur.PreferenceStore;
import com.google.android.libraries.navigation.internal.ur.SpeechPlayer;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.clearcut.DistributionMetric;
import com.google.android.libraries.navigation.internal.clearcut.EventMetric;
import com.google.android.libraries.navigation.internal.clearcut.ScopedTimer;
import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityMonitor;
import com.google.android.libraries.navigation.internal.directions.DirectionsFetcher;
import com.google.android.libraries.navigation.internal.directions2.DirectionsDataExchange;
import com.google.android.libraries.navigation.internal.directions2.DirectionsRequestRunner;
import com.google.android.libraries.navigation.internal.directions2.RouteBuilder;
import com.google.android.libraries.navigation.internal.directions3.RouteConverter;
import com.google.android.libraries.navigation.internal.directions3.WaypointFactory;
import com.google.android.libraries.navigation.internal.events.ConfigProvider;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.flags3.ClientFactory;
import com.google.android.libraries.navigation.internal.flags3.PreferenceKeys;
import com.google.android.libraries.navigation.internal.futures.FutureTransforms;
import com.google.android.libraries.navigation.internal.incidents.IconTypeSet;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.metrics2.MetricKeys;
import com.google.android.libraries.navigation.internal.navconfig2.SaveSource;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos;
import com.google.android.libraries.navigation.internal.navrequest.TripRequestModifier;
import com.google.android.libraries.navigation.internal.network2.ResultHolder;
import com.google.android.libraries.navigation.internal.offline.OfflineRequestTracker;
import com.google.android.libraries.navigation.internal.places.ParkingDetails;
import com.google.android.libraries.navigation.internal.places.ParkingEmptyMessage;
import com.google.android.libraries.navigation.internal.ek.RadioStatusSource;
import com.google.android.libraries.navigation.internal.results.DirectionsResult;
import com.google.android.libraries.navigation.internal.routeconfig.RouteConfigProvider;
import com.google.android.libraries.navigation.internal.dj.RouteOptions;
import com.google.android.libraries.navigation.internal.routes3.SessionOpener;
import com.google.android.libraries.navigation.internal.routing2.Category;
import com.google.android.libraries.navigation.internal.routing2.RouteResponse;
import com.google.android.libraries.navigation.internal.routing2.RoutingOptions;
import com.google.android.libraries.navigation.internal.routing3.GuidedRoute;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.routing3.RouteWrapper;
import com.google.android.libraries.navigation.internal.routing3.Waypoint2;
import com.google.android.libraries.navigation.internal.routing3.WaypointCount;
import com.google.android.libraries.navigation.internal.routing4.RouteRequestBuilder;
import com.google.android.libraries.navigation.internal.rpc.RetryTracker;
import com.google.android.libraries.navigation.internal.rpc.RpcRequest;
import com.google.android.libraries.navigation.internal.rpc.RpcState;
import com.google.android.libraries.navigation.internal.rpc.RpcStatus;
import com.google.android.libraries.navigation.internal.saveddirections.SavedRoutes;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;
import com.google.android.libraries.navigation.internal.dv.TrafficRouteFilter;
import com.google.android.libraries.navigation.internal.travel.DirectionsContext;
import com.google.android.libraries.navigation.internal.travel.NavigationSettings;
import com.google.android.libraries.navigation.internal.trip.TripConfig;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * The load state and the two pending cache entries are read and replaced under this object's
 * monitor by the synchronized methods and blocks. Most entry points post results after leaving the
 * lock, but postDirectionsCompleteEvent posts while the lock is still held.
 */
public class DirectionsFetcherImpl implements DirectionsFetcher {
   private static final com.google.android.libraries.navigation.internal.aai.d logger = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/cr/f");
   /**
    * Cache entry built from an offline answer whose request did not have parking enabled. It is
    * stored at once if the fetch is already in ERROR, or later by flushOfflineCacheEntry; it is
    * cleared when an online route is loaded.
    */
   private RouteRequestBuilder offlineCacheEntry;
   private OfflineRequestTracker offlineRequestTracker;
   /**
    * Started for every fetch in prepareForFetch and stopped, then nulled, in releaseHandles, so a
    * second release does nothing.
    */
   private ScopedTimer routeTimer;
   /**
    * Started only for directions-query contexts. Its presence when releaseHandles runs decides
    * whether FETCH_RESULT is recorded.
    */
   private ScopedTimer refreshTimer;
   /**
    * Taken from a labelled response. maybeSaveDirections does nothing until this is set and the
    * request is storable.
    */
   private String savedRouteName;
   /**
    * Cache entry built from a parking-disabled copy of an offline request that had parking
    * enabled. maybeSaveDirections stores it once when the fetch ends without reaching COMPLETE,
    * and an online load drops it.
    */
   private RouteRequestBuilder deferredCacheEntry;
   /**
    * Immutable snapshot of the fetch. Every change builds a new LoadState through toBuilder and
    * assigns it here, so readers always see a whole state.
    */
   private LoadState state = LoadState.initial();
   /**
    * Deadline on the elapsedRealtime clock for flushing offlineCacheEntry. Zero means no deadline,
    * and maybeFlushOfflineCacheEntry then never flushes.
    */
   private long offlineDeadline = 0L;
   /**
    * Both callbacks are created once per fetcher and reused for every request that createRequest
    * pairs with them.
    */
   private final DirectionsDataExchange.DirectionsCallback offlineCallback = new OfflineDirectionsCallback(this);
   private final DirectionsDataExchange.DirectionsCallback onlineCallback = new OnlineDirectionsCallback(this);
   private final Application app;
   private final com.google.android.libraries.navigation.internal.agw.a_2<SpeechPlayer> listenerProvider;
   private final ConfigurableMetricSink client;
   private final RouteConfigProvider routeConfigProvider;
   private final Clock2 clock;
   private final ConnectivityMonitor networkMonitor;
   private final StyleProvider iconManager;
   private final DirectionsDataExchange requestBuilder;
   private final DirectionsRequestRunner onlineSender;
   private final SessionOpener offlineSender;
   private final ConfigProvider resultDispatcher;
   private final RadioStatusSource alertController;
   private final com.google.android.libraries.navigation.internal.agw.a_2<ClientFactory> flagsProvider;
   private final PropertyHelper cacheManager;
   private final TripConfig fineFilter;
   /**
    * Runs speech-player work off the calling thread, both the shutdown in checkRerouteEligibility
    * and the lookup in notifyAlertController.
    */
   private final Executor deviceWorkExecutor;
   /**
    * Executor on which AttemptCallback receives the retry tracker's states.
    */
   private final bf deviceScheduledExecutor;
   /**
    * Its isMuted value is read twice: once when building the request proto, and again in onSuccess
    * to decide whether the response endpoints are handed back to it.
    */
   private final com.google.android.libraries.navigation.internal.agw.a_2<PreferenceStore> turnBasedNavigator;
   private final com.google.android.libraries.navigation.internal.agw.a_2<NavigationContext> poiLookup;

   /**
    * Only stores collaborators; nothing is sent until fetchDirectionsAsync runs, and the state
    * starts as LoadState.initial().
    */
   public DirectionsFetcherImpl(
      Application app,
      com.google.android.libraries.navigation.internal.agw.a_2<SpeechPlayer> listenerProvider,
      ConfigurableMetricSink client,
      RouteConfigProvider routeConfigProvider,
      Clock2 clock,
      ConnectivityMonitor networkMonitor,
      StyleProvider iconManager,
      DirectionsRequestRunner onlineSender,
      SessionOpener offlineSender,
      DirectionsDataExchange requestBuilder,
      ConfigProvider resultDispatcher,
      RadioStatusSource alertController,
      com.google.android.libraries.navigation.internal.agw.a_2<ClientFactory> flagsProvider,
      PropertyHelper cacheManager,
      TripConfig fineFilter,
      Executor deviceWorkExecutor,
      bf deviceScheduledExecutor,
      Executor imageWorkExecutor,
      TripRequestModifier directionsFetchEventListener,
      com.google.android.libraries.navigation.internal.agw.a_2<PreferenceStore> turnBasedNavigator,
      com.google.android.libraries.navigation.internal.agw.a_2<NavigationContext> poiLookup
   ) {
      this.app = app;
      this.listenerProvider = listenerProvider;
      this.client = client;
      this.routeConfigProvider = routeConfigProvider;
      this.clock = clock;
      this.networkMonitor = networkMonitor;
      this.iconManager = iconManager;
      this.requestBuilder = requestBuilder;
      this.onlineSender = onlineSender;
      this.offlineSender = offlineSender;
      this.resultDispatcher = resultDispatcher;
      this.alertController = alertController;
      this.flagsProvider = flagsProvider;
      this.cacheManager = cacheManager;
      this.fineFilter = fineFilter;
      this.deviceWorkExecutor = deviceWorkExecutor;
      this.deviceScheduledExecutor = deviceScheduledExecutor;
      this.turnBasedNavigator = turnBasedNavigator;
      this.poiLookup = poiLookup;
   }

   /**
    * Turns a response into a GuidedRoute built from the request stored in state, with waypoints
    * refined against the response when it allows. It is called from onSuccess (fromDeviceRouting
    * true) and offlineDirectionsSuccess (false), both while holding the lock. A non-null result is
    * returned only for offline responses or the cancelled-error case, and the caller posts it.
    * Online responses post their own result inside postDirectionsCompleteEvent, so null comes back
    * for them.
    */
   private DirectionsResult loadDirectionsInternal(TransitProtos.Navigation request, RouteWrapper response, boolean fromDeviceRouting) {
      TraceSection trace = Trace.begin("DirectionsFetcherImpl.loadDirectionsInternal()");
      DirectionsResult result = null;
      try {
         // The labelled block lets the early-result branches jump past the rest of the build and
         // still reach the shared trace close and return.
         load: {
            RouteOptions tripRequest = az.a(this.state.getRequest());
            di_2 preTrafficWaypoints = tripRequest.waypoints;
            int index = 0;
            // An array copy lets refineWaypoints read request waypoints by position alongside the
            // response's waypoints.
            Waypoint2[] preTrafficArray = (Waypoint2[]) preTrafficWaypoints.toArray(new Waypoint2[0]);
            // A status number that the enum does not know makes forNumber return null, and that is
            // treated as SUCCESS rather than as a failure.
            RouteResponse.ResultCode resultCode = RouteResponse.ResultCode.forNumber(response.route.status);
            if (resultCode == null) {
               resultCode = RouteResponse.ResultCode.SUCCESS;
            }

            // A failed response that still carries status entries is refined like a success. Only
            // a failure with an empty entry list takes the error path below.
            if (resultCode != RouteResponse.ResultCode.SUCCESS) {
               TransitProtos.ResponseDetails details = response.response.details;
               TransitProtos.ResponseStatus status = (details == null ? TransitProtos.ResponseDetails.DEFAULT_INSTANCE : details).status;
               if ((status == null ? TransitProtos.ResponseStatus.DEFAULT_INSTANCE : status).entries.size() <= 0) {
                  // Only on the onSuccess path, and only when the state is cancelled, does a bare
                  // failure end the load. The phase becomes ERROR and that state is returned for
                  // posting without building a route.
                  if (fromDeviceRouting && this.state.isCancelled()) {
                     int code = resultCode.number;
                     LoadState errorState = this.state = this.state.toBuilder().setPhase(LoadPhase.ERROR).build();
                     result = new DirectionsResult(this, errorState);
                     break load;
                  }

                  // With no cancellation, the request's own waypoints go into the route unrefined,
                  // because the loop below changes nothing.
                  int code = resultCode.number;
                  int length = preTrafficArray.length;
                  for (; index < length; index++) {
                  }
               } else {
                  // The false flag selects the position-by-position refinement, which needs the
                  // response to have as many waypoints as the request.
                  preTrafficArray = this.refineWaypoints(response, preTrafficArray, false);
               }
            } else {
               preTrafficArray = this.refineWaypoints(response, preTrafficArray, false);
            }

            // The builder takes travel mode, options and mode filter from the stored request, so
            // the route describes what was asked as well as what came back.
            GuidedRoute.Builder builder = new GuidedRoute.Builder();
            builder.route = response;
            builder.travelMode = tripRequest.getTravelMode();
            GuidedRoute.Builder configured = builder.setWaypoints(preTrafficArray).setOptions(tripRequest.options).setTravelModeFilter(tripRequest.travelModeFilter);
            // expiryTime is stamped with the current wall-clock time at load, not with any time
            // taken from the response.
            configured.expiryTime = this.clock.currentTimeMillis();
            Long departureTime = tripRequest.departureTime;
            // startTime is set only when the request carried a departure time; otherwise the
            // builder keeps its own value.
            if (departureTime != null) {
               configured.startTime = departureTime;
            }

            configured.setRequest(request);
            GuidedRoute guidedRoute = configured.build();
            // Offline answers go to a path that may return a result for the caller to post. Online
            // answers post inside their own path and leave result null.
            if (RouteWrapper.isOffline(response.response)) {
               result = this.loadDirectionsInternalForOffline(response, guidedRoute);
               break load;
            }

            this.loadDirectionsInternalForOnline(response, guidedRoute);
         }
      } catch (Throwable t) {
         if (trace != null) {
            try {
               trace.close();
            } catch (Throwable suppressed) {
               ThrowableUtil.addSuppressed(t, suppressed);
            }
         }
         throw t;
      }

      if (trace != null) {
         trace.close();
      }

      return result;
   }

   /** Copies the request with the parking details switched off. */
   private static TransitProtos.Navigation withParkingDisabled(TransitProtos.Navigation proto) {
      TransitProtos.TripElement trip = proto.trip;
      if (trip == null) {
         trip = TransitProtos.TripElement.DEFAULT_INSTANCE;
      }

      // A missing trip or schedule is replaced by the default instance, so the copy can always be
      // built even from a request without parking data.
      ParkingDetails schedule = trip.schedule;
      ParkingDetails trafficParameters = schedule == null ? ParkingDetails.DEFAULT_INSTANCE : schedule;
      TransitProtos.Navigation.Builder edit = (TransitProtos.Navigation.Builder) TransitProtos.Navigation.DEFAULT_INSTANCE.a(proto);
      TransitProtos.TripElement.Builder tripBuilder = (TransitProtos.TripElement.Builder) TransitProtos.TripElement.DEFAULT_INSTANCE.a(trip);
      ap_2.b_2 paramsBuilder = (ParkingDetails.Builder) ParkingDetails.DEFAULT_INSTANCE.a(trafficParameters);
      if (!paramsBuilder.b.B()) {
         paramsBuilder.r();
      }

      ParkingDetails builtParams = (ParkingDetails) paramsBuilder.b;
      builtParams.flags |= 0x800;
      builtParams.isEnabled = false;
      if (!tripBuilder.b.B()) {
         tripBuilder.r();
      }

      TransitProtos.TripElement builtTrip = (TransitProtos.TripElement) tripBuilder.b;
      // Each nested builder is finished and set into its parent, innermost first: parking into
      // trip, then trip into the request. This is how the change reaches the returned copy while
      // the input proto stays as it was.
      ParkingDetails parkingResult = (ParkingDetails) paramsBuilder.p();
      Objects.requireNonNull(parkingResult);
      builtTrip.schedule = parkingResult;
      builtTrip.flags |= 0x2000;
      if (!edit.b.B()) {
         edit.r();
      }

      TransitProtos.Navigation builtRequest = (TransitProtos.Navigation) edit.b;
      TransitProtos.TripElement tripResult = (TransitProtos.TripElement) tripBuilder.p();
      Objects.requireNonNull(tripResult);
      builtRequest.trip = tripResult;
      builtRequest.flags |= 1;
      return (TransitProtos.Navigation) edit.p();
   }

   /**
    * Clearing the field after storing means a given entry reaches cacheManager at most once,
    * however often a flush is triggered.
    */
   private final void flushOfflineCacheEntry() {
      RouteRequestBuilder entry = this.offlineCacheEntry;
      if (entry != null) {
         this.cacheManager.storeRequest(entry);
         this.offlineCacheEntry = null;
      }
   }

   /**
    * Example: with deadline 5000 and elapsedRealtime 6000 the entry is flushed; at 4000 it stays
    * pending; with deadline 0 nothing happens at all.
    */
   private final void maybeFlushOfflineCacheEntry() {
      long deadline = this.offlineDeadline;
      if (deadline > 0L && deadline < this.clock.elapsedRealtimeMillis()) {
         this.flushOfflineCacheEntry();
      }
   }

   /**
    * Both a storable request and a saved-route name are required. A COMPLETE fetch saves the
    * directions under that name with the state's flags and leaves deferredCacheEntry alone. Any
    * other phase stores and clears deferredCacheEntry if one is pending.
    */
   private final void maybeSaveDirections() {
      String name = this.savedRouteName;
      RouteOptions request = this.state.getRequest();
      if (request != null && LoadState.isStorable(request) && name != null) {
         if (this.state.getPhase() == LoadPhase.COMPLETE) {
            this.cacheManager.saveDirections(SaveSource.Kind.DIRECTIONS, name, this.state.getFlags());
            return;
         }

         RouteRequestBuilder entry = this.deferredCacheEntry;
         if (entry != null) {
            this.cacheManager.storeRequest(entry);
            this.deferredCacheEntry = null;
         }
      }
   }

   private final boolean isExtendedRequestEnabled() {
      // The flag is read on each request build with false as the default, so a flag change takes
      // effect on the next fetch.
      if (!this.flagsProvider.a().getBoolean(PreferenceKeys.ENABLE_EXTENDED_REQUEST, false)) {
         return false;
      }
      return true;
   }

   /**
    * Handles an online route. It clears both pending offline entries, since the online route
    * replaces them, and marks the fetch COMPLETE and posts it. Icon and reroute work follows
    * unless the request asks to skip it.
    */
   private void loadDirectionsInternalForOnline(RouteWrapper response, GuidedRoute guidedRoute) {
      TraceSection trace = Trace.begin("DirectionsFetcherImpl.loadDirectionsInternalForOnline()");
      try {
         az.b(this.state.getPhase() == LoadPhase.LOADING);
         if (response.hasLabel()) {
            this.savedRouteName = response.getName();
         }

         this.deferredCacheEntry = null;
         this.offlineCacheEntry = null;
         // Legs are computed once here, before the state changes, and reused by the icon and
         // reroute steps.
         List<RouteLeg> legs = guidedRoute.getItems(this.app);
         this.postDirectionsCompleteEvent(guidedRoute);
         if (!az.a(this.state.getRequest()).skipAdditionalDirectionsData) {
            this.requestAdditionalDirectionsData(guidedRoute, legs);
         }
      } catch (Throwable t) {
         if (trace != null) {
            try {
               trace.close();
            } catch (Throwable suppressed) {
               ThrowableUtil.addSuppressed(t, suppressed);
            }
         }
         throw t;
      }

      if (trace != null) {
         trace.close();
      }
   }

   /**
    * Looks at the leg whose position equals the state's attempt count and acts only for driving or
    * two-wheeler trips. When TrafficRouteFilter accepts that leg, the speech player is shut down
    * on deviceWorkExecutor rather than on the calling thread.
    */
   private final void checkRerouteEligibility(List<RouteLeg> legs) {
      int index = this.state.getAttempts();
      if (!legs.isEmpty()
         && isDrivingMode(this.state.getInfo())
         && TrafficRouteFilter.isEligibleForReroute(legs.get(index), this.alertController, this.flagsProvider.a(), this.fineFilter)) {
         this.deviceWorkExecutor.execute(() -> this.listenerProvider.a().shutdown());
      }
   }

   /**
    * Adopts an offline route only when the state has no session yet. That route becomes the
    * state's route with offlineResult set, and a result is returned for the caller to post. If a
    * session already exists, null is returned and nothing is posted. In both cases the offline
    * tracker is updated and the timers are released.
    */
   private DirectionsResult loadDirectionsInternalForOffline(RouteWrapper response, GuidedRoute guidedRoute) {
      TraceSection trace = Trace.begin("DirectionsFetcherImpl.loadDirectionsInternalForOffline()");
      DirectionsResult result;
      try {
         GuidedRoute session = this.state.getSession();
         boolean isComplete = true;
         if (session == null) {
            if (response.hasLabel()) {
               this.savedRouteName = response.getName();
               // Saving is tried only when the state is terminal at this point, so a still-loading
               // online fetch leaves the name in place for the later COMPLETE path.
               if (this.state.isTerminal()) {
                  this.maybeSaveDirections();
               }
            }

            // The phase is left unchanged here, so an offline route that arrives while the online
            // request is still loading does not end the fetch.
            this.state = this.state.toBuilder().setRoute(guidedRoute).setTrafficInfo(guidedRoute.getTrafficInfo()).setOfflineResult(true).build();
            this.checkRerouteEligibility(guidedRoute.getItems(this.app));
            result = new DirectionsResult(this, this.state);
         } else {
            az.b(this.state.getPhase() != LoadPhase.COMPLETE ? false : isComplete);
            result = null;
         }

         this.updateOfflineTracker(response);
         this.releaseHandles(at.b(response));
      } catch (Throwable t) {
         if (trace != null) {
            try {
               trace.close();
            } catch (Throwable suppressed) {
               ThrowableUtil.addSuppressed(t, suppressed);
            }
         }
         throw t;
      }

      if (trace != null) {
         trace.close();
      }

      return result;
   }

   /**
    * Clears the offline-pending flag and reports without forcing ERROR. A result is posted only if
    * the online side has already finished or failed. The nested lock in updateStateWithError is
    * allowed because Java monitors are reentrant.
    */
   private void offlineDirectionsFailed(RpcStatus status) {
      TraceSection trace = Trace.begin("DirectionsFetcherImpl.offlineDirectionsFailed()");
      try {
         synchronized (this) {
            this.state = this.state.toBuilder().setOfflinePending(false).build();
            this.updateStateWithError("Malformed tactileDirectionsResponse", false);
         }
      } catch (Throwable t) {
         if (trace != null) {
            try {
               trace.close();
            } catch (Throwable suppressed) {
               ThrowableUtil.addSuppressed(t, suppressed);
            }
         }
         throw t;
      }

      if (trace != null) {
         trace.close();
      }
   }

   /**
    * Leg icons are always requested. Routes with useStartTime then load icons from the
    * saved-routes cache directory, and other routes request the icon URLs collected from the route
    * and its legs.
    */
   private final void requestIcons(GuidedRoute guidedRoute, List<RouteLeg> legs) {
      TraceSection trace = Trace.begin("DirectionsFetcherImpl.requestIcons()");
      try {
         this.iconManager.requestLegIcons(guidedRoute.route.response.legs);
         if (guidedRoute.useStartTime) {
            this.iconManager.requestCachedIcons(SavedRoutes.getIconCacheDir(this.app));
         } else {
            Set<String> iconUrls = IconUrlUtil.collectIconUrls(guidedRoute, legs);
            this.iconManager.requestIcons(iconUrls, null);
         }
      } catch (Throwable t) {
         if (trace != null) {
            try {
               trace.close();
            } catch (Throwable suppressed) {
               ThrowableUtil.addSuppressed(t, suppressed);
            }
         }
         throw t;
      }

      if (trace != null) {
         trace.close();
      }
   }

   /**
    * Returns the options as prepared for this fetch, including the requestTimeMillis stamp, not
    * the object the caller passed in.
    */
   public final RouteOptions fetchDirectionsAsync(RouteOptions options, boolean onlineOnly, TransitProtos.Preferences preferences) {
      return this.fetchDirectionsWithMessage(options, onlineOnly, preferences, null);
   }

   /**
    * Passes no deadline, so offlineDeadline keeps its current value for this fetch.
    */
   private final RouteOptions fetchDirectionsWithMessage(RouteOptions options, boolean onlineOnly, TransitProtos.Preferences preferences, ParkingEmptyMessage parkingEmptyMessage) {
      return this.fetchDirections(options, onlineOnly, preferences, null, dq.h(), null);
   }

   /**
    * Synchronized so that preparing the state and sending both requests happen as one step
    * relative to the response handlers. fetchOnline is true when onlineOnly is set or the network
    * monitor reports a connection. For example, with onlineOnly false and no connection, only the
    * offline session is opened and the phase starts as ERROR.
    */
   private final synchronized RouteOptions fetchDirections(RouteOptions options, boolean onlineOnly, TransitProtos.Preferences preferences, Long deadlineMillis, List<TransitProtos.EmptyMessage> messages, ParkingEmptyMessage parkingEmptyMessage) {
      boolean fetchOnline = this.shouldPrepare(onlineOnly);
      RouteOptions prepared;
      RouteOptions result = prepared = this.prepareForFetch(options, onlineOnly, fetchOnline);
      this.fetchDirectionsInternal(prepared, preferences, onlineOnly, fetchOnline, null, messages, parkingEmptyMessage);
      return result;
   }

   /**
    * A new OfflineRequestTracker and route timer are created on every fetch, replacing any earlier
    * ones. A request that is not storable is marked cached.
    */
   private final RouteOptions prepareForFetch(RouteOptions options, boolean onlineOnly, boolean fetchOnline) {
      LoadPhase phase = this.state.getPhase();
      LoadPhase initializing = LoadPhase.INITIALIZING;
      boolean offlinePending = true;
      az.b(phase == initializing);
      TraceSection trace = Trace.begin("DirectionsFetcherImpl.prepareForFetch");
      RouteOptions prepared;
      try {
         boolean cached;
         if (!LoadState.isStorable(options)) {
            cached = true;
         } else {
            cached = false;
         }

         this.offlineRequestTracker = new OfflineRequestTracker(this.client, fetchOnline, cached);
         this.routeTimer = ((EventMetric) this.client.getMetric(MetricKeys.ROUTE_TIMER)).startTimer();
         long now = this.clock.currentTimeMillis();
         // Starting in ERROR when nothing goes online lets offlineDirectionsSuccess load any
         // offline answer and lets updateStateWithError post without waiting for an online reply.
         LoadPhase newPhase = fetchOnline ? LoadPhase.LOADING : LoadPhase.ERROR;
         RouteOptions.RouteOptionsBuilder builder = new RouteOptions.RouteOptionsBuilder(options);
         builder.requestTimeMillis = now;
         prepared = builder.build();
         // offlinePending is false for online-only fetches, because no offline session will be
         // opened for them.
         this.state = this.state.toBuilder().setPhase(newPhase).setOfflinePending(onlineOnly ? false : offlinePending).setCached(cached).setRequest(prepared).build();
      } catch (Throwable t) {
         if (trace != null) {
            try {
               trace.close();
            } catch (Throwable suppressed) {
               ThrowableUtil.addSuppressed(t, suppressed);
            }
         }
         throw t;
      }

      if (trace != null) {
         trace.close();
      }

      return prepared;
   }

   /**
    * The muted flag and the extended-request flag are read at build time, so one fetch uses a
    * single consistent value of each for both of its requests.
    */
   private final TransitProtos.Navigation buildRequest(RouteOptions options, TransitProtos.Preferences preferences, List<TransitProtos.EmptyMessage> messages, ParkingEmptyMessage parkingEmptyMessage, boolean muted) {
      return RouteBuilder.buildRouteWithOptions(
         options,
         preferences,
         IconTypeSet.iconTypes(),
         this.routeConfigProvider.getConfig(),
         null,
         parkingEmptyMessage,
         null,
         messages,
         muted,
         this.isExtendedRequestEnabled()
      );
   }

   /** Copies the request as a turn-by-turn request with the travel mode set to driving. */
   private static TransitProtos.Navigation toTurnByTurnDriveRequest(TransitProtos.Navigation proto) {
      // Each nested message is copied into its own builder; trip, transit details and routing
      // options fall back to default instances when absent, so the conversion never fails on a
      // sparse request.
      int newBuilder = ap_2.g_2.e;
      TransitProtos.Navigation.Builder edit = (TransitProtos.Navigation.Builder) ((ap_2.b_2) proto.a(newBuilder, null)).a(proto);
      TransitProtos.TripElement trip = proto.trip;
      if (trip == null) {
         trip = TransitProtos.TripElement.DEFAULT_INSTANCE;
      }

      TransitProtos.TripElement.Builder tripBuilder = (TransitProtos.TripElement.Builder) ((ap_2.b_2) trip.a(newBuilder, null)).a(trip);
      Category.CategoryType category = Category.CategoryType.TURN_BY_TURN;
      if (!tripBuilder.b.B()) {
         tripBuilder.r();
      }

      TransitProtos.TripElement builtTrip = (TransitProtos.TripElement) tripBuilder.b;
      // The trip category is set to TURN_BY_TURN through its enum number.
      builtTrip.headsign = category.number;
      builtTrip.flags |= 2;
      TransitProtos.TripElement originalTrip = proto.trip;
      TransitProtos.TransitDetails details = (originalTrip == null ? TransitProtos.TripElement.DEFAULT_INSTANCE : originalTrip).trip;
      if (details == null) {
         details = TransitProtos.TransitDetails.DEFAULT_INSTANCE;
      }

      ap_2.b_2 detailsBuilder = (TransitProtos.TransitDetails.Builder) ((ap_2.b_2) details.a(newBuilder, null)).a(details);
      TransitProtos.TripElement currentTrip = proto.trip;
      TransitProtos.TransitDetails currentDetails = (currentTrip == null ? TransitProtos.TripElement.DEFAULT_INSTANCE : currentTrip).trip;
      RoutingOptions routingOptions = (currentDetails == null ? TransitProtos.TransitDetails.DEFAULT_INSTANCE : currentDetails).stopTimes;
      if (routingOptions == null) {
         routingOptions = RoutingOptions.DEFAULT_INSTANCE;
      }

      ap_2.b_2 routingBuilder = (RoutingOptions.Builder) ((ap_2.b_2) routingOptions.a(newBuilder, null)).a(routingOptions);
      NavigationSettings drive = NavigationSettings.DRIVE;
      if (!routingBuilder.b.B()) {
         routingBuilder.r();
      }

      RoutingOptions builtRouting = (RoutingOptions) routingBuilder.b;
      // The routing mode is set to DRIVE through its enum number.
      builtRouting.mode = drive.number;
      builtRouting.flags |= 1;
      if (!detailsBuilder.b.B()) {
         detailsBuilder.r();
      }

      TransitProtos.TransitDetails builtDetails = (TransitProtos.TransitDetails) detailsBuilder.b;
      // Builders are finished innermost first, routing into details, details into trip and trip
      // into the request, so both changes appear in the returned copy.
      RoutingOptions routingResult = (RoutingOptions) routingBuilder.p();
      Objects.requireNonNull(routingResult);
      builtDetails.stopTimes = routingResult;
      builtDetails.flags |= 1;
      if (!tripBuilder.b.B()) {
         tripBuilder.r();
      }

      TransitProtos.TripElement tripWithDetails = (TransitProtos.TripElement) tripBuilder.b;
      TransitProtos.TransitDetails detailsResult = (TransitProtos.TransitDetails) detailsBuilder.p();
      Objects.requireNonNull(detailsResult);
      tripWithDetails.trip = detailsResult;
      tripWithDetails.flags |= 4;
      if (!edit.b.B()) {
         edit.r();
      }

      TransitProtos.Navigation builtRequest = (TransitProtos.Navigation) edit.b;
      TransitProtos.TripElement tripResult = (TransitProtos.TripElement) tripBuilder.p();
      Objects.requireNonNull(tripResult);
      builtRequest.trip = tripResult;
      builtRequest.flags |= 1;
      return (TransitProtos.Navigation) edit.p();
   }

   /**
    * Builds the request proto once and keeps it in state. It is sent online when fetchOnline is
    * set and, unless onlineOnly is set, also to an offline session. The alert controller is
    * resolved after both sends.
    */
   private final synchronized void fetchDirectionsInternal(RouteOptions options, TransitProtos.Preferences preferences, boolean onlineOnly, boolean fetchOnline, Long deadlineMillis, List<TransitProtos.EmptyMessage> messages, ParkingEmptyMessage parkingEmptyMessage) {
      TraceSection trace = Trace.begin("DirectionsFetcherImpl.fetchDirectionsInternal");
      try {
         TransitProtos.Navigation request = this.buildRequest(options, preferences, messages, parkingEmptyMessage, this.turnBasedNavigator.a().isMuted());
         this.state = this.state.toBuilder().setRequestProto(request).build();
         if (fetchOnline) {
            if (isDirectionsQuery(options)) {
               // Only explicit queries, placesheet prefetches and query refreshes are timed, which
               // later decides whether releaseHandles records FETCH_RESULT.
               this.refreshTimer = ((EventMetric) this.client.getMetric(MetricKeys.REFRESH_TIMER)).startTimer();
            }

            DirectionsDataExchange.RequestParams params = this.requestBuilder.createRequest(request, this.onlineCallback);
            // The section is opened and closed at once, so the trace only marks the moment just
            // before the online send.
            TraceSection sendTrace = Trace.begin("DirectionsFetcherImpl.fetchDirections - sendOnline");
            if (sendTrace != null) {
               sendTrace.close();
            }

            this.onlineSender.send(params);
         }

         if (!onlineOnly) {
            TransitProtos.TripElement trip = request.trip;
            TransitProtos.TransitDetails details = (trip == null ? TransitProtos.TripElement.DEFAULT_INSTANCE : trip).trip;
            RoutingOptions routingOptions = (details == null ? TransitProtos.TransitDetails.DEFAULT_INSTANCE : details).stopTimes;
            // A mode that the enum does not know counts as MIXED. For a MIXED request, the offline
            // session gets a turn-by-turn driving copy while the online request keeps the
            // original.
            NavigationSettings travelMode = NavigationSettings.forNumber((routingOptions == null ? RoutingOptions.DEFAULT_INSTANCE : routingOptions).mode);
            TransitProtos.Navigation offlineRequest = (travelMode == null ? NavigationSettings.MIXED : travelMode)
               == NavigationSettings.MIXED ? toTurnByTurnDriveRequest(request) : request;
            DirectionsDataExchange.RequestParams params = this.requestBuilder.createRequest(offlineRequest, this.offlineCallback);
            TraceSection sendTrace = Trace.begin("DirectionsFetcherImpl.fetchDirections - sendOffline");
            if (sendTrace != null) {
               sendTrace.close();
            }

            // The offline callback runs on the background thread pool, so its handler can run at
            // the same time as online handling and relies on the lock.
            this.offlineSender.openSession(params.getProto(), params.getOptions(), params.getCallback(), ExecutorHook.BACKGROUND_THREADPOOL);
            if (deadlineMillis != null) {
               // The deadline is measured on the elapsedRealtime clock, so wall-clock changes do
               // not move it.
               this.offlineDeadline = this.clock.elapsedRealtimeMillis() + deadlineMillis;
            }
         }

         this.notifyAlertController();
      } catch (Throwable t) {
         if (trace != null) {
            try {
               trace.close();
            } catch (Throwable suppressed) {
               ThrowableUtil.addSuppressed(t, suppressed);
            }
         }
         throw t;
      }

      if (trace != null) {
         trace.close();
      }
   }

   /**
    * For each non-null RPC state, each start and end pair that is present records its difference
    * in its own distribution. A missing value skips only that metric.
    */
   public final void recordRouteStats(List<RpcState> stats) {
      for (RpcState rpcState : stats) {
         if (rpcState != null) {
            Long serverStart = rpcState.getServerStartTime();
            Long serverEnd = rpcState.getServerEndTime();
            if (serverStart != null && serverEnd != null) {
               ((DistributionMetric) this.client.getMetric(MetricKeys.SERVER_LATENCY))
                  .record(serverEnd.longValue() - serverStart.longValue());
            }

            Long requestStart = rpcState.getRequestStartTime();
            Long requestEnd = rpcState.getRequestEndTime();
            if (requestStart != null && requestEnd != null) {
               ((DistributionMetric) this.client.getMetric(MetricKeys.REQUEST_LATENCY))
                  .record(requestEnd.longValue() - requestStart.longValue());
            }

            Long parseStart = rpcState.getParseStartTime();
            Long parseEnd = rpcState.getParseEndTime();
            if (parseStart != null && parseEnd != null) {
               ((DistributionMetric) this.client.getMetric(MetricKeys.PARSE_LATENCY))
                  .record(parseEnd.longValue() - parseStart.longValue());
            }

            Long queueStart = rpcState.getQueueStartTime();
            Long queueEnd = rpcState.getQueueEndTime();
            if (queueStart != null && queueEnd != null) {
               ((DistributionMetric) this.client.getMetric(MetricKeys.QUEUE_LATENCY))
                  .record(queueEnd.longValue() - queueStart.longValue());
            }

            Long payloadSize = rpcState.getPayloadSize();
            if (payloadSize != null) {
               ((DistributionMetric) this.client.getMetric(MetricKeys.PAYLOAD_BYTES)).record(payloadSize.longValue());
               if (parseEnd != null && queueStart != null) {
                  // The parse end and queue start read earlier are reused. Example: parse end 100,
                  // queue start 400 and payload 50 record 250 as NETWORK_OVERHEAD.
                  long elapsed = queueStart - parseEnd;
                  ((DistributionMetric) this.client.getMetric(MetricKeys.NETWORK_OVERHEAD)).record(elapsed - payloadSize.longValue());
               }
            }
         }
      }
   }

   private final void addRetryCallback(RetryTracker tracker) {
      // AttemptCallback receives the tracker's combined states on deviceScheduledExecutor, not on
      // the thread that delivered the response.
      FutureTransforms.addCallback(tracker.getAllStates(), new AttemptCallback(this), this.deviceScheduledExecutor);
   }

   /**
    * Stops and clears both timers, so a repeated call records nothing twice. FETCH_RESULT is
    * recorded only when a refresh timer was running and a route is given.
    */
   private final synchronized void releaseHandles(at<RouteWrapper> route) {
      ScopedTimer timer = this.routeTimer;
      if (timer != null) {
         timer.stop();
         this.routeTimer = null;
      }

      ScopedTimer refresh = this.refreshTimer;
      if (refresh != null) {
         refresh.stop();
         this.refreshTimer = null;
         if (route.c()) {
            DistributionMetric metric = (DistributionMetric) this.client.getMetric(MetricKeys.FETCH_RESULT);
            ap_2 details = route.a().response.details;
            metric.record((details == null ? TransitProtos.ResponseDetails.DEFAULT_INSTANCE : details).a((cz) null));
         }
      }
   }

   /**
    * Counts only offline responses, and only when a tracker exists. As elsewhere, an unknown
    * status number counts as success.
    */
   private final void updateOfflineTracker(RouteWrapper response) {
      if (this.offlineRequestTracker != null && RouteWrapper.isOffline(response.response)) {
         RouteResponse.ResultCode success = RouteResponse.ResultCode.SUCCESS;
         RouteResponse.ResultCode result = RouteResponse.ResultCode.forNumber(response.route.status);
         if (success.equals(result == null ? success : result)) {
            this.offlineRequestTracker.succeed();
            return;
         }

         this.offlineRequestTracker.fail();
      }
   }

   /**
    * Keeps the offline answer as a pending cache entry, then loads it when the fetch is already in
    * ERROR or the response succeeded. The result is posted after the lock is released, and the
    * entry is stored only after that post.
    */
   public void offlineDirectionsSuccess(TransitProtos.Navigation request, RouteWrapper response) {
      TraceSection trace = Trace.begin("DirectionsFetcherImpl.offlineDirectionsSuccess()");
      try {
         DirectionsResult result;
         RouteRequestBuilder entryToStore;
         synchronized (this) {
            TransitProtos.DirectionsResponse directionsResponse = response.response;
            TransitProtos.TripElement trip = request.trip;
            ParkingDetails schedule = (trip == null ? TransitProtos.TripElement.DEFAULT_INSTANCE : trip).schedule;
            boolean parkingEnabled = (schedule == null ? ParkingDetails.DEFAULT_INSTANCE : schedule).isEnabled;
            result = null;
            // A request that had parking enabled is cached as a copy with parking disabled, and
            // only as the deferred entry that maybeSaveDirections handles.
            if (parkingEnabled) {
               this.offlineCacheEntry = null;
               this.deferredCacheEntry = new RouteRequestBuilder(this.clock, withParkingDisabled(request), directionsResponse);
               entryToStore = null;
            } else {
               this.deferredCacheEntry = null;
               this.offlineCacheEntry = new RouteRequestBuilder(this.clock, request, directionsResponse);
               // If the fetch is already in ERROR, the online side will not replace this entry, so
               // it is stored right after posting instead of waiting for a flush.
               if (this.state.getPhase() == LoadPhase.ERROR) {
                  entryToStore = this.offlineCacheEntry;
               } else {
                  entryToStore = null;
               }
            }

            // offlinePending is cleared before loading so that the load and any resulting post see
            // the offline side as finished.
            if ((this.state = this.state.toBuilder().setOfflinePending(false).build()).getPhase() == LoadPhase.ERROR || response.isSuccess()) {
               result = this.loadDirectionsInternal(request, response, false);
            }

            if (this.state.getPhase() == LoadPhase.LOADING) {
               long deadline = this.offlineDeadline;
               int comparison = deadline < 0L ? -1 : deadline == 0L ? 0 : 1;
            }
         }

         if (result != null) {
            this.resultDispatcher.post(result);
            if (entryToStore != null) {
               this.cacheManager.storeRequest(entryToStore);
            }
         }
      } catch (Throwable t) {
         if (trace != null) {
            try {
               trace.close();
            } catch (Throwable suppressed) {
               ThrowableUtil.addSuppressed(t, suppressed);
            }
         }
         throw t;
      }

      if (trace != null) {
         trace.close();
      }
   }

   /**
    * Records the failure under the lock, then counts a timeout on the tracker and reports outside
    * it. The true flag moves the fetch to ERROR, and the error is posted.
    */
   public void onFailure(RpcStatus status) {
      TraceSection trace = Trace.begin("DirectionsFetcherImpl.onFailure()");
      try {
         OfflineRequestTracker tracker;
         synchronized (this) {
            tracker = this.offlineRequestTracker;
            this.state = this.state.toBuilder().setFailure(status).build();
         }

         if (status.code == ResultHolder.Code.REQUEST_TIMEOUT && tracker != null) {
            tracker.result.recordTimeout();
         }

         this.updateStateWithError("DirectionsRequest permanent failure", true);
      } catch (Throwable t) {
         if (trace != null) {
            try {
               trace.close();
            } catch (Throwable suppressed) {
               ThrowableUtil.addSuppressed(t, suppressed);
            }
         }
         throw t;
      }

      if (trace != null) {
         trace.close();
      }
   }

   public void onSuccess(RpcRequest<TransitProtos.Navigation> request, RouteWrapper response) {
      TraceSection trace = Trace.begin("DirectionsFetcherImpl.onSuccess()");
      try {
         // The retry callback is attached before taking the lock, so it does not depend on how the
         // response is handled.
         this.addRetryCallback(request.tracker);
         DirectionsResult result;
         synchronized (this) {
            TransitProtos.ResponseDetails details = response.response.details;
            TransitProtos.ResponseStatus status = (details == null ? TransitProtos.ResponseDetails.DEFAULT_INSTANCE : details).status;
            RouteResponse.ResultCode resultCode = RouteResponse.ResultCode.forNumber((status == null ? TransitProtos.ResponseStatus.DEFAULT_INSTANCE : status).code);
            // A successful status lets a pending offline entry be flushed, but only after its
            // deadline has passed.
            if ((resultCode == null ? RouteResponse.ResultCode.SUCCESS : resultCode) == RouteResponse.ResultCode.SUCCESS) {
               this.maybeFlushOfflineCacheEntry();
            }

            if (this.turnBasedNavigator.a().isMuted()) {
               TransitProtos.DirectionsResponse.Endpoints endpoints = response.response.endpoints;
               if (endpoints == null) {
                  endpoints = TransitProtos.DirectionsResponse.Endpoints.DEFAULT_INSTANCE;
               }

               // When muted, the response's origin and destination are handed to
               // turnBasedNavigator only if the lowest bit of endpoints.flags is set.
               if ((endpoints.flags & 1) != 0) {
                  this.turnBasedNavigator.a().setValue(endpoints.origin, endpoints.destination);
               }
            }

            result = this.loadDirectionsInternal(request.value, response, true);
         }

         if (result != null) {
            this.resultDispatcher.post(result);
         }
      } catch (Throwable t) {
         if (trace != null) {
            try {
               trace.close();
            } catch (Throwable suppressed) {
               ThrowableUtil.addSuppressed(t, suppressed);
            }
         }
         throw t;
      }

      if (trace != null) {
         trace.close();
      }
   }

   /**
    * Marks the fetch COMPLETE with the route and its traffic, clears offlinePending, and posts at
    * once. Saving follows only if the state is terminal, then the tracker is updated and the
    * timers are stopped.
    */
   private void postDirectionsCompleteEvent(GuidedRoute guidedRoute) {
      TraceSection trace = Trace.begin("DirectionsFetcherImpl.postDirectionsCompleteEvent()");
      try {
         LoadState completed = this.state = this.state.toBuilder().setPhase(LoadPhase.COMPLETE).setOfflinePending(false).setRoute(guidedRoute).setTrafficInfo(guidedRoute.getTrafficInfo()).build();
         this.resultDispatcher.post(new DirectionsResult(this, completed));
         if (this.state.isTerminal()) {
            this.maybeSaveDirections();
         }

         this.updateOfflineTracker(guidedRoute.route);
         this.releaseHandles(at.b(guidedRoute.route));
      } catch (Throwable t) {
         if (trace != null) {
            try {
               trace.close();
            } catch (Throwable suppressed) {
               ThrowableUtil.addSuppressed(t, suppressed);
            }
         }
         throw t;
      }

      if (trace != null) {
         trace.close();
      }
   }

   /**
    * With markError the phase becomes ERROR first. Nothing is posted while the fetch is still
    * loading and not failed. For example, an offline failure during a pending online request posts
    * nothing, and the online result reports later.
    */
   private void updateStateWithError(String message, boolean markError) {
      DirectionsResult result;
      synchronized (this) {
         if (markError) {
            az.b(this.state.getPhase() == LoadPhase.LOADING);
            this.state = this.state.toBuilder().setPhase(LoadPhase.ERROR).build();
         }

         if (this.state.isLoading() && !this.state.isFailed()) {
            result = null;
         } else {
            result = new DirectionsResult(this, this.state);
         }
      }

      if (result != null) {
         this.resultDispatcher.post(result);
      }
   }

   /**
    * Icons are requested before the reroute check, and both use the same legs list.
    */
   private final void requestAdditionalDirectionsData(GuidedRoute guidedRoute, List<RouteLeg> legs) {
      TraceSection trace = Trace.begin("DirectionsFetcherImpl.requestAdditionalDirectionsData()");
      try {
         this.requestIcons(guidedRoute, legs);
         this.checkRerouteEligibility(legs);
      } catch (Throwable t) {
         if (trace != null) {
            try {
               trace.close();
            } catch (Throwable suppressed) {
               ThrowableUtil.addSuppressed(t, suppressed);
            }
         }
         throw t;
      }

      if (trace != null) {
         trace.close();
      }
   }

   /**
    * An unknown context maps to UNKNOWN_DIRECTIONS_CONTEXT and so returns false.
    */
   private static boolean isDirectionsQuery(RouteOptions routeOptions) {
      DirectionsContext.ContextType contextType = DirectionsContext.ContextType.forNumber(routeOptions.context.directionsContext);
      if (contextType == null) {
         contextType = DirectionsContext.ContextType.UNKNOWN_DIRECTIONS_CONTEXT;
      }

      return contextType.equals(DirectionsContext.ContextType.EXPLICIT_DIRECTIONS_QUERY)
         || contextType.equals(DirectionsContext.ContextType.IMPLICIT_PLACESHEET_DIRECTIONS_PREFETCH)
         || contextType.equals(DirectionsContext.ContextType.EXPLICIT_DIRECTIONS_QUERY_REFRESH);
   }

   private static boolean isDrivingMode(NavigationSettings travelMode) {
      if (travelMode == null) {
         return false;
      }
      // Only DRIVE and TWO_WHEELER count; a null mode counts as neither.
      return NavigationSettings.DRIVE == travelMode || NavigationSettings.TWO_WHEELER == travelMode;
   }

   /**
    * True when the argument is true or the network monitor reports a connection; the monitor is
    * not asked when the argument is true.
    */
   private final boolean shouldPrepare(boolean didConnectivityChangeSinceLastFetch) {
      return didConnectivityChangeSinceLastFetch || this.networkMonitor.isConnected();
   }

   /**
    * With fromDeviceRouting, the response is converted to waypoints and only the first and last
    * are refined against the request; the middle ones come straight from the conversion. Otherwise
    * the response must have exactly as many waypoints as the request, and each is refined against
    * its counterpart. For example, three request waypoints pair with response waypoints 0, 1 and
    * 2.
    */
   private final Waypoint2[] refineWaypoints(RouteWrapper response, Waypoint2[] waypoints, boolean fromDeviceRouting) {
      TraceSection trace = Trace.begin("DirectionsFetcherImpl.refineWaypoints()");
      int index = 0;
      Waypoint2[] refined;
      try {
         boolean sameLength = true;
         if (fromDeviceRouting) {
            dq<Waypoint2> waypointLocations = RouteConverter.convertResponse(response, this.app);
            int size = waypointLocations.size();
            refined = new Waypoint2[size];
            // The first and last slots always use the request's endpoints, so a caller's origin
            // and destination details carry into the refined route.
            refined[0] = WaypointFactory.refineWaypoint(response.getName(), this.app, waypoints[0], response.getWaypoint(0));
            for (int wpIdx = 1; wpIdx < waypointLocations.size() - 1; wpIdx++) {
               refined[wpIdx] = waypointLocations.get(wpIdx);
            }

            refined[size - 1] = WaypointFactory.refineWaypoint(response.getName(), this.app,
               waypoints[waypoints.length - 1], response.getWaypoint(response.route.waypoints.size() - 1));
         } else {
            int size = response.route.waypoints.size();
            WaypointCount.validate(size);
            refined = new Waypoint2[size];
            az.a(waypoints.length != size ? false : sameLength);
            for (; index < size; index++) {
               refined[index] = WaypointFactory.refineWaypoint(response.getName(), this.app, waypoints[index], response.getWaypoint(index));
            }
         }
      } catch (Throwable t) {
         if (trace != null) {
            try {
               trace.close();
            } catch (Throwable suppressed) {
               ThrowableUtil.addSuppressed(t, suppressed);
            }
         }
         throw t;
      }

      if (trace != null) {
         trace.close();
      }

      return refined;
   }

   /**
    * Static bridge that lets code holding a fetcher reach the private failure handler.
    */
   public static void handleOfflineFailure(DirectionsFetcherImpl fetcher, RpcStatus status) {
      fetcher.offlineDirectionsFailed(status);
   }

   /** Resolves the lazily created alert controller on the device work executor. */
   private final void notifyAlertController() {
      // The lookup runs on deviceWorkExecutor in its own trace section, so the fetching thread
      // never waits for it. Any exception stays on that executor after the trace is closed.
      this.deviceWorkExecutor.execute(() -> {
         TraceSection trace = Trace.begin("Lazy<AlertController>.get()");
         try {
            this.listenerProvider.a();
         } catch (Throwable t) {
            if (trace != null) {
               try {
                  trace.close();
               } catch (Throwable suppressed) {
                  ThrowableUtil.addSuppressed(t, suppressed);
               }
            }
            throw t;
         }

         if (trace != null) {
            trace.close();
         }
      });
   }
}
