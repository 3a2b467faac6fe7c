/*
 * Tracks progress along the current route leg and fans location updates out to listeners.
 * onLocationUpdate records each raw fix, replaces the current RouteProgress, updates distance
 * watchers, then calls route-change, progress, arrival and off-route listeners depending on
 * whether the leg changed and whether on-route status flipped. The stored progress feeds the
 * remaining-path and ETA queries, which need hasRemainingRoute to be true. The recorded fixes feed
 * getSimplifiedPath until clearLocations empties them, and reset drops progress but keeps those
 * fixes.
 */
package com.google.android.libraries.navigation.internal.um;

import android.location.Location;

import com.google.android.libraries.geo.mapcore.api.model.LatLng;
import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.StrokeStyle2;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.routing2.TrafficDelayInfo;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.routing3.Waypoint2;
import com.google.android.libraries.navigation.internal.prompts.RouteResult;
import com.google.android.libraries.navigation.internal.listeners.DistanceWatcher;
import com.google.android.libraries.navigation.internal.listeners.ArrivalListener;
import com.google.android.libraries.navigation.internal.listeners.OffRouteListener;
import com.google.android.libraries.navigation.internal.listeners.ProgressListener;
import com.google.android.libraries.navigation.internal.listeners.RouteChangeListener;
import com.google.android.libraries.navigation.internal.progress.RouteProgress;
import com.google.android.libraries.navigation.internal.routeinfo.EtaSegment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RouteTracker {
  /**
   * Single slot, called before the progress listeners when the leg changes.
   */
  public RouteChangeListener routeChangeListener = null;
  private Waypoint2 lastLocation;
  private boolean tracking = false;
  /**
   * Holds the isOnRoute value last delivered to off-route listeners; it starts false, so the first
   * on-route update triggers onBackOnRoute.
   */
  private boolean lastOffRoute = false;
  /**
   * Copy-on-write lists let listeners be added or removed while a notification loop runs; each
   * loop iterates a snapshot.
   */
  private final CopyOnWriteArrayList<ProgressListener> progressListeners = new CopyOnWriteArrayList<>();
  private final CopyOnWriteArrayList<ArrivalListener> arrivalListeners = new CopyOnWriteArrayList<>();
  private final CopyOnWriteArrayList<OffRouteListener> offRouteListeners = new CopyOnWriteArrayList<>();
  /**
   * Grows by one entry per non-null location until clearLocations.
   */
  private final List<LatLng2> locations = new ArrayList<>();
  private RouteProgress currentState = null;
  private final CopyOnWriteArrayList<ListenerEntry> distanceWatchers = new CopyOnWriteArrayList<>();

  private static LatLng toLatLng(LatLng2 latLng) {
    return new LatLng(LatLng2.toLatitude(latLng.y), LatLng2.toLongitude(latLng.x));
  }

  /**
   * Returns an empty list without progress, the whole leg geometry when no slice is available, and
   * otherwise the latest fix followed by the remaining slice.
   */
  public final List<LatLng> getRemainingLatLngs() {
    if (!hasRemainingRoute()) {
      return ImmutableList.copyOf(new ArrayList<>());
    }
    Polylines.PathSlice pathSliceForRemainingLeg = this.currentState.getPathSlice(-1.0f);
    if (pathSliceForRemainingLeg == null) {
      return ImmutableList.copyOf(toLatLngs(this.currentState.leg.geometry.toPolyline()));
    }
    // Capacity leaves room for the prepended fix on top of the slice's points.
    ArrayList latLngs = new ArrayList(pathSliceForRemainingLeg.end - pathSliceForRemainingLeg.start + 1);
    if (!this.locations.isEmpty()) {
      // Starting from the latest raw fix makes the remaining path begin at the reported position
      // rather than at the next route vertex.
      latLngs.add(toLatLng(this.locations.get(this.locations.size() - 1)));
    }
    // For a slice with start 10 and end 14, this copies the four points get(0) to get(3).
    for (int i = 0; i < pathSliceForRemainingLeg.end - pathSliceForRemainingLeg.start; i++) {
      latLngs.add(toLatLng(pathSliceForRemainingLeg.get(i)));
    }
    return ImmutableList.copyOf(latLngs);
  }

  public final List<EtaSegment> getEtaSegments() {
    // Throws when there is no progress, so callers check hasRemainingRoute first.
    Checks.checkNotNull(this.currentState, "hasRemainingRoute is false.");
    double progress = this.currentState.getProgress();
    RouteLeg route = this.currentState.leg;
    int[] etaSeconds = route.getEtaSeconds(progress);
    int[] distances = route.getDistances(progress);
    ImmutableList<TrafficDelayInfo.DelayLevel> delayCategories = route.delayCategories;
    // The three per-segment sequences must have equal lengths, because segment i combines entry i
    // of each; three entries yield three segments.
    Checks.checkArgument(etaSeconds.length == distances.length && distances.length == delayCategories.size(), "ETA array size = %s Distance array size = %s Delay category list size = %s", etaSeconds.length, distances.length, delayCategories);
    ArrayList<EtaSegment> segments = new ArrayList<>(etaSeconds.length);
    for (int i = 0; i < etaSeconds.length; i++) {
      segments.add(new EtaSegment(etaSeconds[i], distances[i], delayCategories.get(i).number));
    }
    return segments;
  }

  public final List<LatLng> getSimplifiedPath() {
    Polylines.Polyline polylineFromLatLngs = Polylines.Polyline.fromLatLngs(this.locations);
    if (!this.locations.isEmpty()) {
      // The tolerance is 4 meters in the first fix's coordinate units; it is passed squared.
      float tolerance = ((float) this.locations.get(0).unitsPerMeter()) * 4.0f;
      int[] points = polylineFromLatLngs.points;
      // Points are interleaved x,y ints, so more than 4 ints means at least three vertices,
      // leaving an interior one that could be dropped.
      if (points.length > 4) {
        int length = points.length / 2;
        // The first and last points are always kept; the simplification marks the others.
        boolean[] keep = new boolean[length];
        keep[0] = true;
        keep[length - 1] = true;
        int last = length - 1;
        // Counts the interior vertices kept and adds 2 for the endpoints already marked.
        int countSimplifiedPoints = polylineFromLatLngs.countSimplifiedPoints(tolerance * tolerance, 0, last, new LatLng2(), new LatLng2(), new LatLng2(), new LatLng2(), keep) + 2;
        // If every vertex is kept, the original polyline is returned unchanged.
        if (countSimplifiedPoints != length) {
          int[] simplified = new int[countSimplifiedPoints * 2];
          int out = 0;
          // Copies the x,y pair of each kept vertex in order; with five vertices and keep set at
          // 0, 2 and 4, six ints are written.
          for (int i = 0; i < length; i++) {
            if (keep[i]) {
              int[] source = polylineFromLatLngs.points;
              int sourceIndex = i * 2;
              simplified[out] = source[sourceIndex];
              int next = out + 1;
              simplified[next] = source[sourceIndex + 1];
              out = next + 1;
            }
          }
          polylineFromLatLngs = new Polylines.Polyline(simplified, 0, 0, 0, polylineFromLatLngs.format);
        }
      }
    }
    return toLatLngs(polylineFromLatLngs);
  }

  /**
   * Clearing tracking makes the next distance update treat the location as new and notify every
   * watcher; listeners and recorded fixes stay.
   */
  public final void reset() {
    this.currentState = null;
    this.tracking = false;
  }

  public final EtaSegment getFirstEta() {
    Checks.checkNotNull(this.currentState, "hasRemainingRoute is false.");
    double progress = this.currentState.getProgress();
    RouteLeg route = this.currentState.leg;
    // Uses only the first ETA and distance entries, and takes the delay level from the leg's
    // current level rather than from the per-segment list.
    return new EtaSegment(route.getEtaSeconds(progress)[0], route.getDistances(progress)[0], route.getCurrentDelayLevel().number);
  }

  private static List<LatLng> toLatLngs(Polylines.Polyline polyline) {
    ArrayList latLngs = new ArrayList(polyline.points.length / 2);
    for (LatLng2 latLng2 : polyline.getLatLngs()) {
      latLngs.add(toLatLng(latLng2));
    }
    return latLngs;
  }

  public final void removeArrivalListener(ArrivalListener arrivalListener) {
    this.arrivalListeners.remove(arrivalListener);
  }

  /**
   * The entry's last index and offset start at 0 until its first notification.
   */
  public final void addDistanceWatcher(int thresholdX, int thresholdY, DistanceWatcher distanceWatcher) {
    this.distanceWatchers.add(new ListenerEntry(thresholdX, thresholdY, distanceWatcher));
  }

  public final void addArrivalListener(ArrivalListener arrivalListener) {
    this.arrivalListeners.add(arrivalListener);
  }

  private final void updateDistanceWatchers(Waypoint2 waypoint) {
    // Runs only after onLocationUpdate has set currentState.
    int index = this.currentState.getIndex();
    int offset = this.currentState.offset;
    // An unknown index or offset skips everything, leaving lastLocation and tracking untouched.
    if (index == -1 || offset == -1) {
      return;
    }
    // A new location notifies every watcher; otherwise only watchers past their threshold are notified.
    boolean locationChanged = false;
    if (!this.tracking || !waypoint.equals(this.lastLocation)) {
      this.tracking = true;
      this.lastLocation = waypoint;
      locationChanged = true;
    }
    for (ListenerEntry listenerEntry : this.distanceWatchers) {
      boolean notify = locationChanged;
      if (!locationChanged) {
        int abs = Math.abs(index - listenerEntry.lastX);
        int abs2 = Math.abs(offset - listenerEntry.lastY);
        // A change must be nonzero and at least the threshold; with lastX 3, index 5 and
        // thresholdX 2, the difference 2 triggers a notification.
        if ((abs > 0 && abs >= listenerEntry.thresholdX) || (abs2 > 0 && abs2 >= listenerEntry.thresholdY)) {
          notify = true;
        }
      }
      if (notify) {
        // The baseline moves only when a watcher is notified, so small moves add up until one
        // crosses the threshold.
        listenerEntry.lastX = index;
        listenerEntry.lastY = offset;
        listenerEntry.listener.onThresholdCrossed();
      }
    }
  }

  public final void removeDistanceWatcher(DistanceWatcher distanceWatcher) {
    ArrayList toRemove = new ArrayList();
    for (ListenerEntry listenerEntry : this.distanceWatchers) {
      // Collects every entry for this watcher first, so a watcher added more than once is fully
      // removed.
      if (listenerEntry.listener.equals(distanceWatcher)) {
        toRemove.add(listenerEntry);
      }
    }
    this.distanceWatchers.removeAll(toRemove);
  }

  public final void onLocationUpdate(Location location, RouteResult routeResult, Waypoint2 waypoint) {
    // A null location is not recorded, but the rest of the update still runs.
    if (location != null) {
      LatLng2 of = LatLng2.of(location.getLatitude(), location.getLongitude());
      this.locations.add(of);
    }
    RouteProgress progress = routeResult.state.getProgress();
    // True on the first update or whenever the new progress is on a different leg.
    boolean routeChanged = this.currentState == null || !StrokeStyle2.equal(this.currentState.leg, progress.leg);
    this.currentState = progress;
    // Distance watchers see the new progress before any listener is called.
    if (!this.distanceWatchers.isEmpty()) {
      updateDistanceWatchers(waypoint);
    }
    RouteChangeListener routeChangeListener = this.routeChangeListener;
    if (routeChangeListener != null && routeChanged) {
      routeChangeListener.onRouteChanged();
    }
    // On a leg change, progress listeners get onRouteChanged instead of onProgress, and arrival is
    // not checked in that update.
    if (routeChanged) {
      Iterator<ProgressListener> it = this.progressListeners.iterator();
      while (it.hasNext()) {
        it.next().onRouteChanged();
      }
    } else {
      Iterator<ProgressListener> progressIterator = this.progressListeners.iterator();
      while (progressIterator.hasNext()) {
        progressIterator.next().onProgress();
      }
      if (routeResult.isArrived()) {
        Iterator<ArrivalListener> arrivalIterator = this.arrivalListeners.iterator();
        while (arrivalIterator.hasNext()) {
          arrivalIterator.next().onArrived();
        }
      }
    }
    boolean isOnRoute = routeResult.isOnRoute();
    // Off-route listeners hear only about changes between on-route and off-route, not about every
    // update.
    if (isOnRoute != this.lastOffRoute) {
      Iterator<OffRouteListener> offRouteIterator = this.offRouteListeners.iterator();
      while (offRouteIterator.hasNext()) {
        OffRouteListener next = offRouteIterator.next();
        if (isOnRoute) {
          next.onBackOnRoute();
        } else {
          next.onOffRoute();
        }
        this.lastOffRoute = isOnRoute;
      }
    }
  }

  public final void clearLocations() {
    this.locations.clear();
  }

  public final boolean hasRemainingRoute() {
    return this.currentState != null;
  }
}
