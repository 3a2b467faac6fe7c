/*
 * Delivers platform location fixes and satellite status to a ConfigProvider sink. One
 * ProviderListener per provider name (gps, network, passive) requests updates on a shared Looper.
 * Each listener throttles fixes to at most one per 800 ms, pulls stale fix times forward and posts
 * accepted fixes as PanEvents. A GnssStatusMonitor, with NMEA listening off, feeds
 * GpsStatusForwarder, which posts GpsStatusEvents. start, setMode and stop choose which listeners
 * run, and status and metric reports go to the callback given to start.
 */
package com.google.android.libraries.navigation.internal.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.apps.gmm.location.navigation.LocationFilterAction;
import com.google.android.apps.gmm.location.navigation.NavigationStatusUpdater;
import com.google.android.apps.gmm.location.navigation.ProviderStatus;
import com.google.android.libraries.navigation.internal.common.ToStringHelpers;
import com.google.android.libraries.navigation.internal.events.ConfigProvider;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.metrics2.LocationAttributionMetrics;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions;
import com.google.android.libraries.navigation.internal.metrics2.ServiceKey;
import com.google.android.libraries.navigation.internal.clearcut.IndexedMetric;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.ni.MetricSink;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class NavLocationProvider implements LocationSource {
   public static final Logger2 logger = Logger2.forName("com/google/android/libraries/navigation/internal/eu/a");
   public final ConfigProvider sink;
   public final LocationManager locationManager;
   public final Clock2 clock;
   private final GnssStatusMonitor gnssMonitor;
   /**
    * Taken from the thread of the first start or setMode and kept for the provider's lifetime,
    * even across stop, so all listener callbacks arrive on that thread.
    */
   private Looper looper = null;
   private boolean started = false;
   private LocationSource.ProviderMode mode;
   /**
    * Read by the inner listeners for status reports and filter metrics; the metric paths skip
    * counting when it is null.
    */
   public ConfigurableMetricSink callback;
   private final NavLocationProvider.ProviderListener gpsListener;
   private final NavLocationProvider.ProviderListener networkListener;
   private final NavLocationProvider.ProviderListener passiveListener;

   /**
    * The monitor and each listener ignore start while already running, so calling this again only
    * switches which listeners are active. Ordinal 0 keeps only passive, 1 only gps, and 2 gps and
    * network; any other ordinal leaves the listeners as they are.
    */
   private void startListeners() {
      ExecutorHook.LOCATION_SENSORS.setEnabled(true);
      if (this.looper == null) {
         this.looper = (new Handler()).getLooper();
      }

      this.gnssMonitor.start(this.callback);
      switch (this.mode.ordinal()) {
         case 0:
            this.passiveListener.start(this.looper);
            this.gpsListener.stop();
            this.networkListener.stop();
            return;
         case 1:
            this.gpsListener.start(this.looper);
            this.networkListener.stop();
            this.passiveListener.stop();
            return;
         case 2:
            this.gpsListener.start(this.looper);
            this.networkListener.start(this.looper);
            this.passiveListener.stop();
            return;
         default:
      }
   }

   public NavLocationProvider(ConfigProvider sink, LocationManager locationManager, Clock2 clock) {
      this.mode = LocationSource.ProviderMode.GPS_AND_NETWORK;
      this.gpsListener = this.new ProviderListener("gps", ProviderStatus.GPS_STARTED);
      this.networkListener = this.new ProviderListener("network", ProviderStatus.NETWORK_STARTED);
      this.passiveListener = this.new ProviderListener("passive", ProviderStatus.PASSIVE_STARTED);
      this.sink = sink;
      this.locationManager = locationManager;
      this.clock = clock;
      this.gnssMonitor = new GnssStatusMonitor(this.new GpsStatusForwarder(), locationManager, clock, false);
   }

   @Override
   public final void start(LocationSource.ProviderMode mode, ConfigurableMetricSink callback) {
      // The callback is replaced on every call, but mode and listeners change only on the first
      // call after construction or stop; while started, a new mode takes effect only through
      // setMode.
      this.callback = callback;
      MetricDefinitions.CountMetric startMetric = LocationAttributionMetrics.start;
      if (!this.started) {
         this.mode = mode;
         this.startListeners();
         this.started = true;
      }
   }

   @Override
   public final boolean isAvailable() {
      return true;
   }

   @Override
   public final String toString() {
      return ToStringHelpers.toStringHelper(this).add("isStarted", this.started).add("preferredProviders", this.mode).add("gps", this.gpsListener.toString()).add("network", this.networkListener.toString()).add("passive", this.passiveListener.toString()).toString();
   }

   @Override
   public final void stop() {
      MetricDefinitions.CountMetric stopMetric = LocationAttributionMetrics.stop;
      ExecutorHook.LOCATION_SENSORS.setEnabled(true);
      // The looper and each listener's notified flag survive stop, so a restart reuses the thread
      // and does not report provider status again.
      if (this.started) {
         this.passiveListener.stop();
         this.gpsListener.stop();
         this.networkListener.stop();
         this.gnssMonitor.stop();
         this.started = false;
      }
   }

   @Override
   public final void setMode(LocationSource.ProviderMode mode) {
      // Applies the mode at once through startListeners, which also starts the GNSS monitor and
      // any listener the mode needs.
      this.mode = mode;
      this.startListeners();
   }

   public final class GpsStatusForwarder implements GnssStatusMonitor.StatusCallback {
      @Override
      public final void onStatus(int usedCount, int satelliteCount, float maxSnr, float snr, boolean hasRecentFix) {
         float clampedSnr = snr;
         // Clamps negative values, such as the -1 pickSnr returns when there are no signal values,
         // to 0.
         if (snr < 0.0F) {
            clampedSnr = 0.0F;
         }

         NavLocationProvider.this.sink.post(new GpsStatusEvent(usedCount, satelliteCount, clampedSnr, hasRecentFix));
      }
   }

   public final class ProviderListener implements LocationListener {
      /**
       * Passed to requestLocationUpdates as the minimum time between updates, with a minimum
       * distance of 0.
       */
      private static final long FULL_INTERVAL_MS = 900L;
      private static final long DROP_THRESHOLD_MS = 800L;
      /**
       * Half a second: an accepted fix's elapsed-realtime time is never left more than this behind
       * clock.nanoTime.
       */
      private static final long MAX_LAG_NS = 500000000L;
      private final String provider;
      private final ProviderStatus state;
      private boolean active;
      /**
       * Set after the first status report, so this provider's STARTED state is reported once per
       * listener object, whichever branch ran.
       */
      private boolean notified;
      // Far in the past, so the first fix is never throttled.
      private long lastFixNanos = -4611686018427387904L;

      public ProviderListener(String provider, ProviderStatus state) {
         this.provider = provider;
         this.state = state;
      }

      /**
       * Does nothing while active. A provider missing from getAllProviders, or a SecurityException
       * when requesting updates, leaves the listener inactive. Either way, the first attempt
       * reports its outcome and later attempts stay silent.
       */
      public final void start(Looper looper) {
         if (!this.active) {
            boolean active = false;
            boolean found = false;
            List<String> providers = NavLocationProvider.this.locationManager.getAllProviders();
            if (providers != null && providers.contains(this.provider)) {
               found = true;
            }

            if (found) {
               try {
                  NavLocationProvider.this.locationManager.requestLocationUpdates(this.provider, FULL_INTERVAL_MS, 0.0F, this, looper);
                  active = true;
                  MetricDefinitions.CountMetric requestMetric = LocationAttributionMetrics.requestUpdates;
               } catch (SecurityException e) {
                  active = false;
               }

               this.active = active;
               if (!this.notified) {
                  NavigationStatusUpdater.notifyStateWithOffset(NavLocationProvider.this.callback, this.state, active);
                  this.notified = true;
               }

            } else {
               this.active = false;
               if (!this.notified) {
                  NavigationStatusUpdater.notifyStateWithOffset(NavLocationProvider.this.callback, this.state, false);
                  this.notified = true;
               }

            }
         }
      }

      public final void stop() {
         if (this.active) {
            try {
               // Only an active listener has updates to remove; the flag is cleared even if
               // removal throws.
               NavLocationProvider.this.locationManager.removeUpdates(this);
               MetricDefinitions.CountMetric cancelMetric = LocationAttributionMetrics.cancelUpdates;
            } catch (SecurityException e) {
               ;
            }
         }

         this.active = false;
      }

      @Override
      public final void onLocationChanged(Location location) {
         if (location != null) {
            long nanos = NavLocationProvider.this.clock.nanoTime();
            // Measures from the clock time the previous fix was accepted, not from the fixes' own
            // times: a fix 850 ms later passes, one 700 ms later is dropped.
            long elapsedMs = TimeUnit.NANOSECONDS.toMillis(nanos - this.lastFixNanos);
            // Fixes arriving too soon after the previous one are dropped.
            if (elapsedMs >= DROP_THRESHOLD_MS) {
               // The variable now holds the fix's elapsed-realtime nanoseconds, not milliseconds.
               elapsedMs = location.getElapsedRealtimeNanos();
               // Example: at nanos 10,000,000,000 the cap is 9,500,000,000. A fix stamped
               // 9,200,000,000 is restamped to the cap and counted as hoisted, while one stamped
               // 9,700,000,000 is left alone.
               long cap = nanos - MAX_LAG_NS;
               // Fixes that lag too far behind are moved forward in time.
               if (elapsedMs < cap) {
                  location.setElapsedRealtimeNanos(cap);
                  MetricSink cb = NavLocationProvider.this.callback;
                  if (cb != null) {
                     ((IndexedMetric) cb.readCounter(ServiceKey.locationFilterActions)).increment(LocationFilterAction.LAGGY_LOCATION_TIME_HOISTED.code);
                  }
               }

               NavLocationProvider.this.sink.post(PanEvent.fromLocation(location));
               // Only accepted fixes reset the throttle, so dropped fixes never extend the wait.
               this.lastFixNanos = nanos;
            }
         }
      }

      @Override
      public final void onStatusChanged(String provider, int status, Bundle extras) {
      }

      @Override
      public final void onProviderEnabled(String provider) {
      }

      @Override
      public final void onProviderDisabled(String provider) {
      }

      @Override
      public final String toString() {
         return ToStringHelpers.toStringHelper(this).add("provider", this.provider).add("updatesActive", this.active).toString();
      }
   }
}
