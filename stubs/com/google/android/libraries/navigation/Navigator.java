// Stand-in for the Navigation SDK's Navigator (the SDK is not served; its routing runs on Google's
// servers and its guidance on the device's GPS, neither of which is rebuilt here). It keeps the
// destination, starts and stops guidance, and while guiding to a destination given by coordinates
// it watches the device's location and calls the arrival listeners when the device comes within
// ARRIVAL_RADIUS_METERS of it. A destination given by place id alone has no position without
// Google's servers, so no arrival is detected for it. No route, voice or notification is produced.
package com.google.android.libraries.navigation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Navigator {
  static final float ARRIVAL_RADIUS_METERS = 50f;
  private static final long LOCATION_INTERVAL_MS = 1000L;

  private final Context context;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final List<ArrivalListener> arrivalListeners = new CopyOnWriteArrayList<>();
  private Waypoint destination;
  private boolean guiding;
  private boolean headsUpNotificationEnabled;
  private int audioGuidance;
  private LocationListener arrivalWatcher;
  private ServiceConnection navUpdatesConnection;

  Navigator(Context context) {
    this.context = context.getApplicationContext();
  }

  /** Outcome of setDestination. */
  public enum RouteStatus {
    /**
     * The SDK's RouteStatus has more outcomes, such as NO_ROUTE_FOUND, which this stub never
     * reports.
     */
    OK,
    NETWORK_ERROR,
    LOCATION_DISABLED
  }

  public interface ArrivalListener {
    void onArrival(ArrivalEvent event);
  }

  /**
   * Sets the destination; the result comes on the main thread. A route needs the routing server
   * (so a network) and the device's location (so location turned on).
   */
  public ListenableResultFuture<RouteStatus> setDestination(
      Waypoint waypoint, RoutingOptions routingOptions, DisplayOptions displayOptions) {
    ResultFuture<RouteStatus> future = new ResultFuture<>();
    RouteStatus status;
    LocationManager locationManager = context.getSystemService(LocationManager.class);
    ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
    // The status rests only on location being on and a network being active, location checked
    // first; routingOptions and displayOptions are ignored, where the SDK asks its server for a
    // route under them.
    if (locationManager == null || !locationManager.isLocationEnabled()) {
      status = RouteStatus.LOCATION_DISABLED;
    } else if (connectivity == null || connectivity.getActiveNetwork() == null) {
      status = RouteStatus.NETWORK_ERROR;
    } else {
      status = RouteStatus.OK;
      destination = waypoint;
      if (guiding) {
        watchArrival();
      }
    }
    RouteStatus result = status;
    mainHandler.post(() -> future.set(result));
    return future;
  }

  public void clearDestinations() {
    destination = null;
    guiding = false;
    stopWatchingArrival();
  }

  /** Starts guidance to the destination; false when there is none. */
  public boolean startGuidance() {
    if (destination == null) {
      return false;
    }
    guiding = true;
    watchArrival();
    return true;
  }

  public void stopGuidance() {
    guiding = false;
    stopWatchingArrival();
  }

  public void setHeadsUpNotificationEnabled(boolean enabled) {
    headsUpNotificationEnabled = enabled;
  }

  public void setAudioGuidance(int audioGuidance) {
    this.audioGuidance = audioGuidance;
  }

  public void addArrivalListener(ArrivalListener listener) {
    arrivalListeners.add(listener);
  }

  /**
   * Binds the given service of the app for navigation updates, as the SDK does; this stand-in has
   * no turn-by-turn steps to send it. False when the service can't be bound.
   */
  public boolean registerServiceForNavUpdates(
      String packageName, String serviceName, int numNextStepsToPreview) {
    unregisterServiceForNavUpdates();
    ServiceConnection connection =
        new ServiceConnection() {
          @Override
          public void onServiceConnected(ComponentName name, IBinder service) {}

          @Override
          public void onServiceDisconnected(ComponentName name) {}
        };
    Intent intent = new Intent().setClassName(packageName, serviceName);
    if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
      try {
        context.unbindService(connection);
      } catch (IllegalArgumentException notRegistered) {
        // Nothing was bound.
      }
      return false;
    }
    navUpdatesConnection = connection;
    return true;
  }

  public boolean unregisterServiceForNavUpdates() {
    if (navUpdatesConnection == null) {
      return false;
    }
    context.unbindService(navUpdatesConnection);
    navUpdatesConnection = null;
    return true;
  }

  private void watchArrival() {
    stopWatchingArrival();
    Waypoint target = destination;
    if (target == null || target.latLng == null) {
      return;
    }
    LocationManager locationManager = context.getSystemService(LocationManager.class);
    if (locationManager == null) {
      return;
    }
    LocationListener watcher =
        location -> {
          float[] distance = new float[1];
          Location.distanceBetween(
              location.getLatitude(), location.getLongitude(),
              target.latLng[0], target.latLng[1], distance);
          if (guiding && destination == target && distance[0] <= ARRIVAL_RADIUS_METERS) {
            stopWatchingArrival();
            ArrivalEvent event = new ArrivalEvent(target, true);
            for (ArrivalListener listener : arrivalListeners) {
              listener.onArrival(event);
            }
          }
        };
    try {
      locationManager.requestLocationUpdates(
          LocationManager.GPS_PROVIDER, LOCATION_INTERVAL_MS, 0f, watcher, Looper.getMainLooper());
      arrivalWatcher = watcher;
    } catch (SecurityException | IllegalArgumentException e) {
      // No location permission or no GPS: guidance runs without arrival detection.
    }
  }

  private void stopWatchingArrival() {
    if (arrivalWatcher != null) {
      LocationManager locationManager = context.getSystemService(LocationManager.class);
      if (locationManager != null) {
        locationManager.removeUpdates(arrivalWatcher);
      }
      arrivalWatcher = null;
    }
  }
}
