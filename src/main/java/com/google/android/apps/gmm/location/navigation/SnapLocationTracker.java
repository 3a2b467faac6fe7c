/*
 * Adjusts incoming location fixes toward route segments while navigation, indoor tracking and
 * snapping are all on, and queues location pairs for metrics. Listeners registered on the event
 * bus in the constructor keep shared state current: the route segments, timed accuracy samples
 * that vote INDOOR or OUTDOOR, the last sufficiently accurate position, and the indoor flag. Each
 * fix enters through a(), which may hold it back; processLocation then finds the segment
 * containing the fix, switches segments only after a time or majority check, and otherwise pulls
 * the fix toward the current segment with snapToRoute. Pairs collect in the pending and snap lists
 * until tracking falls out of the indoor state or no segment applies, and are then flushed to
 * NavigationEventLogger.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aae.aw;
import com.google.android.libraries.navigation.internal.aag.fc_2;
import com.google.android.libraries.navigation.internal.ek.f_2;
import com.google.android.libraries.navigation.internal.eo.g_2;
import com.google.android.libraries.navigation.internal.sd.c_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SnapLocationTracker implements com.google.android.libraries.navigation.internal.ek.l_2 {
   public static final com.google.android.libraries.navigation.internal.aai.d logger = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/apps/gmm/location/navigation/aq");
   /**
    * 30 s: the age at which lastLocation is dropped, and also the window that interpolatePosition
    * scales over.
    */
   private static final long snapTimeoutMs = TimeUnit.SECONDS.toMillis(30L);
   /**
    * 2 min: the age at which snappedLocation is dropped.
    */
   private static final long staleSnapTimeoutMs = TimeUnit.MINUTES.toMillis(2L);
   /**
    * Samples in indoorSamples that are 1 min older than the fix time are trimmed.
    */
   private static final long historyWindowMs = TimeUnit.MINUTES.toMillis(1L);
   /**
    * 10 s: both the delay after switchTime that forces a segment switch and the look-back period
    * for the 70% vote in hasConsensus.
    */
   private static final long consensusWindowMs = TimeUnit.SECONDS.toMillis(10L);
   /**
    * Fixes with w set are held until this long after the last fix whose i was above 4.0.
    */
   private static final long indoorHoldMs = TimeUnit.SECONDS.toMillis(30L);
   private final RouteUpdateListener routeListener = new RouteUpdateListener();
   private final AccuracyListener accuracyListener = new AccuracyListener();
   private final PositionListener positionListener = new PositionListener();
   private final IndoorStateListener indoorListener = new IndoorStateListener();
   /**
    * Filled by a(): the first event.c() is read before processLocation runs and the second after
    * it.
    */
   private final List<g_2> acceptedLocations = new ArrayList<>();
   private final List<g_2> acceptedRawLocations = new ArrayList<>();
   /**
    * Each list pair is written by a single helper that appends to both lists, so the indexes line
    * up; the pending lists go to applySecondaryLists and the snap lists to applyPrimaryLists.
    */
   private final List<g_2> pendingLocations = new ArrayList<>();
   private final List<g_2> pendingRawLocations = new ArrayList<>();
   private final List<g_2> snapLocations = new ArrayList<>();
   private final List<g_2> snapRawLocations = new ArrayList<>();
   private final com.google.android.libraries.navigation.internal.je.e eventBus;
   private boolean snapEnabled = false;
   private boolean useSnapGeometry = false;
   private final int indoorFloorThreshold;
   private final f_2 floorSource;
   private boolean hasIndoorHint = false;
   private boolean continueSnapping = false;
   public boolean navigationActive = false;
   public boolean indoorActive = false;
   private long lastIndoorTime = 0L;
   /**
    * The last fix accepted as lying in currentRoute; snapToRoute uses it when lastLocation is not
    * usable.
    */
   private g_2 snappedLocation = null;
   /**
    * Set only from PositionListener events whose d is at most 25, and cleared by
    * updateStaleTargets after 30 s.
    */
   public g_2 lastLocation = null;
   public Collection<c_2> routeSegments = null;
   private c_2 currentRoute = null;
   /**
    * One (segment or null, time) entry per matched fix, read by hasConsensus and cleared by
    * resetTracking.
    */
   private List<aw<c_2, Long>> routeHistory = new ArrayList<>();
   /**
    * Time of the first fix that matched a different segment since the last reset; only
    * resetTracking clears it.
    */
   private Long switchTime = null;
   private final NavigationEventLogger eventLogger;
   private final com.google.android.libraries.navigation.internal.pz.b_2 clock;
   /**
    * Accuracy at or below this value makes a sample INDOOR; it is 25 unless settings.d is nonzero.
    */
   private float indoorAccuracyThreshold = 25.0F;
   /**
    * Stays -1 until the first accuracy event arrives.
    */
   private float lastAccuracy = -1.0F;
   public List<aw<com.google.android.libraries.navigation.internal.ff.c_2.a_2, Long>> indoorSamples = new ArrayList<>();

   public SnapLocationTracker(com.google.android.libraries.navigation.internal.js.h_2 context, com.google.android.libraries.navigation.internal.je.e eventBus, com.google.android.libraries.navigation.internal.ni.c_2 eventWriter, f_2 floorSource, com.google.android.libraries.navigation.internal.pz.b_2 clock) {
      this.eventBus = eventBus;
      this.floorSource = floorSource;
      this.clock = clock;
      // Falls back to the b_2.a instance when context.F().e is null, so the reads below never meet
      // a null.
      com.google.android.libraries.navigation.internal.ags.bq.b_2 settings = context.F().e;
      if (settings == null) {
         settings = com.google.android.libraries.navigation.internal.ags.bq.b_2.a;
      }

      this.snapEnabled = settings.c;
      this.useSnapGeometry = settings.e;
      this.hasIndoorHint = false;
      com.google.android.libraries.navigation.internal.ags.bq.b_2 thresholdSettings = context.F().e;
      if (thresholdSettings == null) {
         thresholdSettings = com.google.android.libraries.navigation.internal.ags.bq.b_2.a;
      }

      this.indoorFloorThreshold = thresholdSettings.i;
      this.continueSnapping = settings.f;
      float accuracyThreshold = settings.d;
      if (accuracyThreshold != 0.0F) {
         this.indoorAccuracyThreshold = accuracyThreshold;
      }

      RouteListenerRegistrar.registerSubscriber(eventBus, this.routeListener);
      AccuracyListenerRegistrar.registerSubscriber(eventBus, this.accuracyListener);
      PositionListenerRegistrar.registerSubscriber(eventBus, this.positionListener);
      IndoorListenerRegistrar.registerSubscriber(eventBus, this.indoorListener);
      this.eventLogger = new NavigationEventLogger(eventWriter);
   }

   /**
    * Returns the first segment in iteration order whose area contains the location, or null for a
    * null collection or when nothing matches.
    */
   private static c_2 findMatchingSegment(g_2 location, Collection<c_2> segments) {
      if (segments == null) {
         return null;
      }

      for (c_2 segment : segments) {
         if (isWithinSegment(location, segment)) {
            return segment;
         }
      }

      return null;
   }

   /**
    * Ages are measured against the fix time event.n. Example: a lastLocation at 0 ms is dropped by
    * a fix at 30 000 ms. Once both targets are gone, resetTracking also clears currentRoute and
    * the history.
    */
   private void updateStaleTargets(g_2.a_2 event) {
      g_2 lastLoc = this.lastLocation;
      if (lastLoc != null && event.n - lastLoc.f >= snapTimeoutMs) {
         this.lastLocation = null;
      }

      lastLoc = this.snappedLocation;
      if (lastLoc != null && event.n - lastLoc.f >= staleSnapTimeoutMs) {
         this.snappedLocation = null;
      }

      if (this.snappedLocation == null && this.lastLocation == null) {
         this.resetTracking();
      }

   }

   /**
    * Only fixes with w set can be held. An i above 4.0 holds the fix and restarts the 30 s hold;
    * after that, holding lasts until 30 s have passed. Example: i = 5 at 10 000 ms, then i = 2 at
    * 39 999 ms is held, but the same fix at 40 000 ms is not.
    */
   private final boolean shouldHoldLocation(g_2.a_2 event) {
      if (!event.w) {
         return false;
      } else if (event.i > 4.0) {
         this.lastIndoorTime = event.n;
         return true;
      } else {
         long eventTime = event.n;
         boolean holding;
         if (eventTime - this.lastIndoorTime < indoorHoldMs) {
            holding = true;
         } else {
            holding = false;
         }

         return holding;
      }
   }

   /**
    * Returns true to keep snapping. When a floor source exists, hasIndoorHint is set and a floor
    * is present, the answer is simply floor > indoorFloorThreshold and nothing is posted.
    * Otherwise samples older than 1 min are trimmed, and an empty list posts UNKNOWN with -1 and
    * returns false. The answer is true when the sample returned by fc_2.a is INDOOR. It is also
    * true when more than 70% of the samples are INDOOR and lastAccuracy is at most 30; in every
    * other case OUTDOOR is posted. Example: 8 of 10 INDOOR with accuracy 20 returns true.
    */
   public Boolean checkIndoorState(g_2.a_2 event) {
      f_2 source = this.floorSource;
      boolean mostlyIndoor = true;
      boolean aboveThreshold = true;
      if (source != null) {
         at<Integer> floor = source.a();
         if (this.hasIndoorHint && floor.c()) {
            if (floor.a() <= this.indoorFloorThreshold) {
               aboveThreshold = false;
            }

            return aboveThreshold;
         }
      }

      this.trimIndoorHistory(event.n);
      if (this.indoorSamples.isEmpty()) {
         this.eventBus.a(new com.google.android.libraries.navigation.internal.ff.c_2(com.google.android.libraries.navigation.internal.ff.c_2.a_2.UNKNOWN, -1.0F));
         return false;
      } else {
         int indoorCount = 0;
         for (aw<com.google.android.libraries.navigation.internal.ff.c_2.a_2, Long> sample : this.indoorSamples) {
            if (sample.a == com.google.android.libraries.navigation.internal.ff.c_2.a_2.INDOOR) {
               ++indoorCount;
            }
         }

         int sampleCount = this.indoorSamples.size();
         Object latestState = fc_2.a(this.indoorSamples).a;
         com.google.android.libraries.navigation.internal.ff.c_2.a_2 indoor = com.google.android.libraries.navigation.internal.ff.c_2.a_2.INDOOR;
         if (latestState != indoor) {
            if ((double) indoorCount / sampleCount <= 0.7) {
               mostlyIndoor = false;
            }

            if (!mostlyIndoor || !(this.lastAccuracy <= 30.0F)) {
               this.eventBus.a(new com.google.android.libraries.navigation.internal.ff.c_2(com.google.android.libraries.navigation.internal.ff.c_2.a_2.OUTDOOR, this.lastAccuracy));
               return false;
            }
         }

         this.eventBus.a(new com.google.android.libraries.navigation.internal.ff.c_2(indoor, this.lastAccuracy));
         latestState = fc_2.a(this.indoorSamples).a;
         return true;
      }
   }

   /**
    * The reference point is lastLocation when it lies in currentRoute, otherwise snappedLocation.
    * With no reference or no currentRoute the event is left untouched. Because both SnapGeometry
    * routines return the anchor when it lies outside the area, the event can be moved all the way
    * onto the reference point.
    */
   public void snapToRoute(g_2.a_2 event) {
      c_2 activeRoute = this.currentRoute;
      if (activeRoute != null) {
         g_2 referenceLocation = this.snappedLocation;
         g_2 lastLoc = this.lastLocation;
         if (lastLoc != null && isWithinSegment(lastLoc, activeRoute)) {
            referenceLocation = this.lastLocation;
         }

         if (referenceLocation != null) {
            z_2 projectedPoint = event.h();
            z_2 referencePoint = referenceLocation.g();
            z_2 latLng = new z_2();
            if (this.useSnapGeometry) {
               latLng = SnapGeometry.snapToSegment(referencePoint, projectedPoint, this.currentRoute);
            } else {
               latLng = SnapGeometry.snapToRoad(referencePoint, projectedPoint, this.currentRoute);
            }

            // Written back with z_2.j of v0 as latitude and z_2.z of u0 as longitude, matching how
            // isWithinSegment builds points.
            event.a(z_2.j(latLng.v0), z_2.z(latLng.u0));
         }
      }
   }

   public void processLocation(g_2.a_2 event) {
      g_2 rawLocation = event.c();
      // Leaving the indoor state resets tracking and flushes each queue that already has entries,
      // after appending the raw fix as a final pair.
      if (!this.checkIndoorState(event)) {
         this.resetTracking();
         if (!this.pendingLocations.isEmpty()) {
            this.queuePendingPair(rawLocation, rawLocation);
            this.eventLogger.applySecondaryLists(this.pendingLocations, this.pendingRawLocations);
            this.clearPending();
         }

         if (!this.snapLocations.isEmpty()) {
            this.queueSnapPair(rawLocation, rawLocation);
            this.eventLogger.applyPrimaryLists(this.snapLocations, this.snapRawLocations);
            this.clearSnapQueue();
         }

         return;
      }

      // Stale targets are dropped before any lookup, so an expired lastLocation can no longer pick
      // the segment.
      this.updateStaleTargets(event);
      Collection<c_2> segments = this.routeSegments;
      // With no segments the fix passes through unchanged; only the snap queue is flushed, and the
      // pending queue keeps growing.
      if (segments == null) {
         this.queuePendingPair(rawLocation, rawLocation);
         if (!this.snapLocations.isEmpty()) {
            this.queueSnapPair(rawLocation, rawLocation);
            this.eventLogger.applyPrimaryLists(this.snapLocations, this.snapRawLocations);
            this.clearSnapQueue();
         }

         return;
      }

      // A recent accurate position takes priority: its segment becomes currentRoute at once,
      // without the consensus check.
      g_2 lastLoc = this.lastLocation;
      if (lastLoc != null) {
         c_2 lastSegment = findMatchingSegment(lastLoc, segments);
         if (lastSegment != null) {
            if (this.currentRoute != lastSegment) {
               this.resetTracking();
               this.currentRoute = lastSegment;
            }

            this.routeHistory.add(aw.a(lastSegment, event.n));
            // When the fix lies inside that segment it becomes snappedLocation. With
            // continueSnapping it passes through unchanged; otherwise it is interpolated from
            // lastLocation.
            if (isWithinSegment(rawLocation, lastSegment)) {
               this.snappedLocation = rawLocation;
               if (this.continueSnapping) {
                  this.queuePendingPair(rawLocation, rawLocation);
                  this.queueSnapPair(rawLocation, rawLocation);
                  return;
               }

               interpolatePosition(this.lastLocation, event, snapTimeoutMs);
               g_2 loc = event.c();
               this.queuePendingPair(rawLocation, loc);
               this.queueSnapPair(rawLocation, loc);
               return;
            }

            // The fix is outside the segment of lastLocation, so it is pulled toward that segment.
            this.snapToRoute(event);
            g_2 loc = event.c();
            this.queuePendingPair(rawLocation, loc);
            this.queueSnapPair(rawLocation, loc);
            return;
         }
      }

      // The lookup result is recorded even when it is null, so fixes that match nothing lower the
      // match share in hasConsensus.
      c_2 segment = findMatchingSegment(rawLocation, this.routeSegments);
      this.routeHistory.add(aw.a(segment, event.n));
      // With no segment and nothing snapped yet, the fix passes through unchanged and the snap
      // queue is flushed.
      if (segment == null && this.snappedLocation == null) {
         this.queuePendingPair(rawLocation, rawLocation);
         if (!this.snapLocations.isEmpty()) {
            this.queueSnapPair(rawLocation, rawLocation);
            this.eventLogger.applyPrimaryLists(this.snapLocations, this.snapRawLocations);
            this.clearSnapQueue();
         }

         return;
      }

      if (segment != null) {
         c_2 activeRoute = this.currentRoute;
         // While locked to another segment, a different match switches only when hasConsensus
         // agrees; until then the fix keeps being pulled toward the old segment. Since switchTime
         // is only cleared by a reset, the switch is forced 10 s after the first disagreeing fix.
         if (segment != activeRoute && activeRoute != null && this.snappedLocation != null) {
            if (this.switchTime == null) {
               this.switchTime = event.n;
            }

            if (this.hasConsensus(segment, event.n)) {
               this.resetTracking();
               this.snappedLocation = rawLocation;
               this.currentRoute = segment;
            } else {
               this.snapToRoute(event);
            }

            g_2 loc = event.c();
            this.queuePendingPair(rawLocation, loc);
            this.queueSnapPair(rawLocation, loc);
            return;
         }

         // This point is reached for the first segment, for the same segment again, or when there
         // is no snapped reference; the fix is accepted unchanged.
         this.snappedLocation = rawLocation;
         this.currentRoute = segment;
         this.queuePendingPair(rawLocation, rawLocation);
         this.queueSnapPair(rawLocation, rawLocation);
         return;
      }

      // No segment matched, but an earlier snapped fix exists, so the fix is pulled toward
      // currentRoute.
      this.snapToRoute(event);
      g_2 loc = event.c();
      this.queuePendingPair(rawLocation, loc);
      this.queueSnapPair(rawLocation, loc);
   }

   private final void queueSnapPair(g_2 snapped, g_2 raw) {
      this.snapLocations.add(snapped);
      this.snapRawLocations.add(raw);
   }

   // Moves the event position along the path from the anchor in proportion to the elapsed time.
   private static void interpolatePosition(g_2 anchor, g_2.a_2 event, long windowMs) {
      // Applies only when the fix is between 0 and windowMs after the anchor; otherwise the event
      // is left unchanged. Example: an anchor latitude of 10.0 and a fix latitude of 10.2, 15 000
      // ms into a 30 000 ms window, gives 10.1.
      if (anchor != null) {
         long elapsed = event.n - anchor.f;
         if (elapsed >= 0L && elapsed <= windowMs) {
            double anchorLat = anchor.getLatitude();
            double latDelta = event.e - anchor.getLatitude();
            double elapsedMs = (double) elapsed;
            double window = (double) windowMs;
            double anchorLng = anchor.getLongitude();
            event.a(latDelta * elapsedMs / window + anchorLat, (event.f - anchor.getLongitude()) * elapsedMs / window + anchorLng);
         }
      }

   }

   @Override
   public void a(g_2.a_2 event) {
      // The fix is dropped entirely unless all three flags are set and it is not being held.
      g_2 kalmanLoc = event.c();
      if (this.navigationActive && this.indoorActive && this.snapEnabled) {
         if (!this.shouldHoldLocation(event)) {
            this.processLocation(event);
            this.acceptedLocations.add(kalmanLoc);
            this.acceptedRawLocations.add(event.c());
         }

      }
   }

   /**
    * Clears the segment lock only; lastLocation and the queued lists are kept.
    */
   private final void resetTracking() {
      this.snappedLocation = null;
      this.currentRoute = null;
      this.switchTime = null;
      this.routeHistory.clear();
   }

   /**
    * Removes samples from the front up to the first one less than 1 min old, so samples must be
    * appended in time order. Example: samples at 0, 25 000 and 70 000 ms with a reference of 90
    * 000 ms lose the first two.
    */
   private final void trimIndoorHistory(long referenceTime) {
      if (!this.indoorSamples.isEmpty()) {
         int index;
         int nextIndex;
         for (index = 0; index < this.indoorSamples.size(); index = nextIndex) {
            nextIndex = index;
            if (referenceTime - this.indoorSamples.get(index).b < historyWindowMs) {
               break;
            }

            nextIndex = index + 1;
         }

         List<aw<com.google.android.libraries.navigation.internal.ff.c_2.a_2, Long>> samples = this.indoorSamples;
         samples.subList(0, index).clear();
      }
   }

   private final void queuePendingPair(g_2 location, g_2 originalLocation) {
      this.pendingLocations.add(location);
      this.pendingRawLocations.add(originalLocation);
   }

   private final void clearPending() {
      this.pendingLocations.clear();
      this.pendingRawLocations.clear();
   }

   private final void clearSnapQueue() {
      this.snapLocations.clear();
      this.snapRawLocations.clear();
   }

   /**
    * True once 10 s have passed since switchTime, or when at least 70% of the routeHistory entries
    * from the last 10 s name this segment. Example: 7 of 10 recent entries switches, 6 does not.
    * processLocation records the current fix first, so at least one entry is recent.
    */
   private final boolean hasConsensus(c_2 segment, long referenceTime) {
      Long switchStart = this.switchTime;
      if (switchStart != null && referenceTime - switchStart >= consensusWindowMs) {
         return true;
      } else {
         int recentCount = 0;
         int matchingCount = 0;

         for (aw<c_2, Long> entry : this.routeHistory) {
            c_2 entrySegment = entry.a;
            if (referenceTime - entry.b < consensusWindowMs) {
               ++recentCount;
               if (entrySegment == segment) {
                  ++matchingCount;
               }
            }
         }

         return recentCount != 0 && (double) matchingCount / recentCount >= 0.7;
      }
   }

   /**
    * Membership is tested by segment.c.a on a point rebuilt from the location's latitude and
    * longitude.
    */
   private static boolean isWithinSegment(g_2 location, c_2 segment) {
      z_2 point = z_2.o(location.getLatitude(), location.getLongitude());
      return segment.c.a(point);
   }

   /**
    * These static accessors give the inner listener classes access to private tracker state.
    */
   public static float getIndoorAccuracyThreshold(SnapLocationTracker tracker) {
      return tracker.indoorAccuracyThreshold;
   }

   public static void setLastAccuracy(SnapLocationTracker tracker, float accuracy) {
      tracker.lastAccuracy = accuracy;
   }

   public static NavigationEventLogger getEventLogger(SnapLocationTracker tracker) {
      return tracker.eventLogger;
   }

   public static com.google.android.libraries.navigation.internal.pz.b_2 getClock(SnapLocationTracker tracker) {
      return tracker.clock;
   }

   public class RouteUpdateListener {
      public void onRouteUpdate(com.google.android.libraries.navigation.internal.sb.a_2 roadConfig) {
         roadConfig.a.size();
         // Each update replaces the whole segment collection; currentRoute is not reset here.
         SnapLocationTracker.this.routeSegments = roadConfig.a;
      }
   }

   public class AccuracyListener {
      /**
       * Each sample is stamped with clock.c(), not with a fix time, but trimIndoorHistory compares
       * these stamps with event.n.
       */
      public void onAccuracy(com.google.android.libraries.navigation.internal.en.e accuracyEvent) {
         float accuracy = accuracyEvent.a;
         Long timestamp = SnapLocationTracker.getClock(SnapLocationTracker.this).c();
         if (accuracy <= SnapLocationTracker.getIndoorAccuracyThreshold(SnapLocationTracker.this)) {
            SnapLocationTracker.this.indoorSamples.add(aw.a(com.google.android.libraries.navigation.internal.ff.c_2.a_2.INDOOR, timestamp));
         } else {
            SnapLocationTracker.this.indoorSamples.add(aw.a(com.google.android.libraries.navigation.internal.ff.c_2.a_2.OUTDOOR, timestamp));
         }

         SnapLocationTracker.setLastAccuracy(SnapLocationTracker.this, accuracy);
      }
   }

   public class PositionListener {
      public void onLocation(com.google.android.libraries.navigation.internal.en.j_2 locationChangedEvent) {
         // Events whose d is above 25 leave the previous lastLocation in place, which then ages
         // out after 30 s.
         if (locationChangedEvent.d <= 25.0F) {
            SnapLocationTracker.this.lastLocation = (new g_2.a_2()).b(locationChangedEvent.a).a(locationChangedEvent.b, locationChangedEvent.c).a(locationChangedEvent.d).c();
         }
      }
   }

   public class IndoorStateListener {
      public final void onIndoorState(com.google.android.libraries.navigation.internal.ff.a_2 indoorState) {
         SnapLocationTracker tracker = SnapLocationTracker.this;
         // The same flag gates a() and is mirrored to the logger's toggle on every event.
         tracker.indoorActive = indoorState.a;
         SnapLocationTracker.getEventLogger(tracker).setEnabled(SnapLocationTracker.this.indoorActive);
      }

      public void onOtherEvent(com.google.android.libraries.navigation.internal.ai.c_2 event) {
         throw new NoSuchMethodError();
      }
   }
}
