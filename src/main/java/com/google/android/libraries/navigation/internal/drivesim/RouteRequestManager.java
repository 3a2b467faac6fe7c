/*
 * Ties each route request to its callback through pendingCallbacks. handleRequest, reached through
 * RequestEventSubscriber for RouteRequest events, first cancels any mixer held for the same
 * callback. It then either hands the request to the dispatcher when no network state exists or
 * starts it at once. startRequest gets a RouteMixer from the request builder and stores it with
 * its callback. handleResponse, reached for MixerDispatch events, takes that callback out by mixer
 * and calls onFailure or onRoute. register must run before any event reaches this object.
 */
package com.google.android.libraries.navigation.internal.drivesim;

import com.google.android.libraries.navigation.internal.aag.cu;
import com.google.android.libraries.navigation.internal.activitytracking.ActivityTracker;
import com.google.android.libraries.navigation.internal.afo.q_2;
import com.google.android.libraries.navigation.internal.devicestate.RadioStatusSource;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.guidance.NavigationSession;
import com.google.android.libraries.navigation.internal.network.NetworkState;
import com.google.android.libraries.navigation.internal.routing3.Route;
import com.google.android.libraries.navigation.internal.routing3.RouteResponse;
import com.google.android.libraries.navigation.internal.routingresults.MixerDispatch;
import com.google.android.libraries.navigation.internal.routingresults.RouteMixer;
import com.google.android.libraries.navigation.internal.routingresults.RouteRequester;
import com.google.android.libraries.navigation.internal.routingresults.RouteResult;
import com.google.android.libraries.navigation.internal.sessions.SessionContext;
import com.google.android.libraries.navigation.internal.session3.SessionListener;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

/** A helper class that sends route requests and hands their results or failures to the callbacks. */
public class RouteRequestManager implements SessionListener {

  private static final com.google.android.libraries.navigation.internal.aai.d logger =
      com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/vc/h");

  /** Map from request to callback. */
  private final cu<RouteMixer, RouteCallback> pendingCallbacks =
      cu.a(16);

  private final ConfigProvider eventBus;
  private final com.google.android.libraries.navigation.internal.agw.a_2<RadioStatusSource> requestProvider;
  private final GuidanceEventPoster preparer;
  private final ActivityTracker clock;
  private final ReportRegistry dispatcher;
  private final RouteRequester requestBuilder;
  private final TrafficReportCache locationSource;
  private final NavigationSession featureFlags;

  public RouteRequestManager(
      ConfigProvider navigationEventBus,
      com.google.android.libraries.navigation.internal.agw.a_2<RadioStatusSource> radioStatusSourceProvider,
      GuidanceEventPoster tripRefresher,
      ActivityTracker timeSource,
      ReportRegistry locationDispatcher,
      RouteRequester routingRequestBuilder,
      TrafficReportCache locationFactory,
      NavigationSession experimentFlags) {
    this.eventBus = navigationEventBus;
    this.requestProvider = radioStatusSourceProvider;
    this.preparer = tripRefresher;
    this.clock = timeSource;
    this.dispatcher = locationDispatcher;
    this.requestBuilder = routingRequestBuilder;
    this.locationSource = locationFactory;
    this.featureFlags = experimentFlags;
  }

  /** Starts the request if a network state is available, otherwise hands it to the dispatcher. */
  public void handleRequest(RouteRequest request) {
    // Cancel any request still pending for the same callback.
    RouteCallback callback = request.callback;
    // The lookup here is keyed by callback, whereas handleResponse looks up by mixer. A mixer
    // found for this callback is cancelled before a new request is made for it.
    RouteMixer mixer = (RouteMixer) pendingCallbacks.a().remove(callback);
    if (mixer != null) {
      mixer.cancel();
    }

    // Get the network state and send the request or hand it over.
    NetworkState networkState = requestProvider.a().currentNetworkState();
    // With a null network state the request is not started here. The dispatcher instead receives
    // this manager, the callback and the request.
    if (networkState == null) {
      this.dispatcher.register(this, callback, request);
    } else {
      // With a state present, the dispatcher is told first, and then the request is started with
      // that same state.
      this.dispatcher.dispatch(this, networkState, callback);
      startRequest(callback, request, networkState);
    }
  }

  /** Unpacks failure or result as appropriate. */
  public final void handleResponse(MixerDispatch mixerResult) {
    RouteMixer mixer = mixerResult.mixer;
    // The callback is taken out before either callback method runs. A null result, such as for a
    // mixer never stored, ends handling with no call.
    RouteCallback callback = this.pendingCallbacks.remove(mixer);
    if (callback == null) {
      // No callback is waiting for this request.
      return;
    }
    // When failure is set, the result is never read.
    if (mixerResult.failure != null) {
      callback.onFailure();
    } else {
      RouteResult routeResult = mixerResult.result;
      Route route = routeResult.routes;
      // Example: a successful result whose route has no entries still calls onRoute with null, the
      // same as an unsuccessful one.
      if (!routeResult.isSuccess() || route.entries().isEmpty()) {
        callback.onRoute(null);
      } else {
        if (!route.hasSelection()) {
          // With no entry selected, index 0 is selected before the route is handed on.
          route = route.select(0);
        }
        RouteResponse response = routeResult.response;
        // The response is acknowledged only when it exists and asks for it, and always before
        // onRoute runs.
        if (response != null && response.needsAcknowledgement()) {
          response.acknowledge();
        }
        callback.onRoute(route);
      }
    }
  }

  @Override
  public void register(SessionContext context) {
    RequestEventSubscriber.subscribe(this.eventBus, this);
  }

  @Override
  public void onActiveChanged(boolean isActive) {
    this.eventBus.unregister(this);
  }

  public final void startRequest(
      RouteCallback callback, RouteRequest request, NetworkState networkState) {
    ExecutorHook.NAVIGATION_INTERNAL.check(true);
    // The refresh is posted and the pending history taken before the request is built, so the
    // request carries the history pending at that moment.
    this.preparer.postRefresh();
    q_2 locationHistory = locationSource.takePendingHistory();
    RouteMixer mixer =
        requestBuilder.requestRoute(
            networkState,
            request.waypoints,
            request.options,
            request.trigger,
            locationHistory,
            RouteMixer.defaultParameters(),
            featureFlags.requestOptions(true));

    // Stored only after requestRoute returns. handleResponse finds the callback only through this
    // entry.
    this.pendingCallbacks.put(mixer, callback);
  }

  /**
   * For a dispatched response whose mixer still has a stored callback, exactly one of these two
   * methods runs.
   */
  public interface RouteCallback {
    /** Called with the route, or with null if no route is available. */
    void onRoute(Route route);

    /** Called when the route request failed. */
    void onFailure();
  }
}
