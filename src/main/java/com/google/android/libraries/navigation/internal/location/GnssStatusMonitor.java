/*
 * Turns platform satellite status callbacks into one summary per update: how many satellites are
 * used in the fix, how many are visible, the strongest signal, a representative signal level, and
 * whether a recent NMEA GGA sentence matched. On API 24 and above it registers the inner
 * GnssCallback and, if nmeaEnabled, an NMEA listener; below that it registers itself as a legacy
 * GpsStatus listener. Both paths sort the signal values and check them with the shared
 * duplicateFilter. A duplicate is only counted on the metric sink given to start; any other update
 * goes to the StatusCallback. The started flag makes repeated start or stop calls do nothing.
 */
package com.google.android.libraries.navigation.internal.location;

import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Build;
import android.os.Handler;

import com.google.android.apps.gmm.location.navigation.LocationFilterAction;
import com.google.android.apps.gmm.location.navigation.NavigationStatusUpdater;
import com.google.android.apps.gmm.location.navigation.ProviderStatus;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.metrics2.ServiceKey;
import com.google.android.libraries.navigation.internal.clearcut.IndexedMetric;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.ni.MetricSink;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.regex.Pattern;

public final class GnssStatusMonitor implements GpsStatus.Listener {
   public static final Logger2 logger = Logger2.forName("com/google/android/libraries/navigation/internal/eu/ad");
   /**
    * Reported as the maximum signal when no satellite raises it, and returned by pickSnr for an
    * empty array.
    */
   private static final float UNKNOWN_SNR = -1.0F;
   private static final Pattern GGA_PATTERN = Pattern.compile("^\\$G[ABLNP]GGA");
   private final StatusCallback sink;
   private final LocationManager locationManager;
   private final Clock2 clock;
   private final boolean nmeaEnabled;
   private ConfigurableMetricSink callback;
   private GnssCallback gnssStatusCallback;
   private OnNmeaMessageListener nmeaListener;
   /**
    * Clock time of the last matching GGA sentence. At a clock reading of 0 the gap is exactly 2000
    * ms, which the under-2000 ms check in GnssCallback treats as no recent fix.
    */
   private long lastFixMillis = -2000L;
   /**
    * Passed back into getGpsStatus so the platform can refill the same object on each event.
    */
   private GpsStatus gpsStatus;
   private boolean started;
   private final DuplicateFilter duplicateFilter;

   /**
    * Expects values sorted ascending and returns the fifth-strongest, or the weakest when there
    * are fewer than five. For [10, 15, 20, 25, 30, 35] the length is 6, so index 1 gives 15; [20,
    * 30] gives 20; an empty array gives -1.
    */
   private static float pickSnr(float[] sortedSnrs) {
      if (sortedSnrs.length == 0) {
         return -1.0F;
      } else {
         return sortedSnrs.length < 5 ? sortedSnrs[0] : sortedSnrs[sortedSnrs.length - 5];
      }
   }

   public GnssStatusMonitor(StatusCallback sink, LocationManager locationManager, Clock2 clock, boolean nmeaEnabled) {
      this.gpsStatus = null;
      this.started = false;
      this.duplicateFilter = new DuplicateFilter();
      this.sink = sink;
      this.locationManager = locationManager;
      this.clock = clock;
      this.nmeaEnabled = nmeaEnabled;
   }

   @Override
   public final void onGpsStatusChanged(int event) {
      try {
         // A null result or a NullPointerException from the platform call drops this event without
         // notifying the sink.
         this.gpsStatus = this.locationManager.getGpsStatus(this.gpsStatus);
         if (this.gpsStatus == null) {
            return;
         }
      } catch (NullPointerException e) {
         return;
      }

      int maxSatellites = this.gpsStatus.getMaxSatellites();
      // Sized by the platform's reported maximum. Used satellites beyond that size still count in
      // usedCount, but their values are not stored, so pickSnr only sees the first maxSatellites
      // of them.
      float[] usedSnrs = new float[maxSatellites];
      int satelliteCount = 0;
      float maxSnr = -1.0F;
      int usedCount = 0;
      Iterator<GpsSatellite> satellites = this.gpsStatus.getSatellites().iterator();

      while(satellites.hasNext()) {
         GpsSatellite satellite = satellites.next();
         float snr = satellite.getSnr();
         if (maxSnr < snr) {
            maxSnr = snr;
         }

         ++satelliteCount;
         if (satellite.usedInFix()) {
            if (usedCount < usedSnrs.length) {
               usedSnrs[usedCount] = snr;
            }

            ++usedCount;
         }
      }

      float[] sortedSnrs;
      // Trims to the stored values so that unused zero slots do not sort to the front and skew
      // pickSnr.
      if (usedCount < usedSnrs.length) {
         sortedSnrs = Arrays.copyOf(usedSnrs, usedCount);
      } else {
         sortedSnrs = usedSnrs;
      }

      Arrays.sort(sortedSnrs);
      // Duplicates never reach the StatusCallback and are only counted when start has supplied a
      // metric sink.
      if (this.duplicateFilter.isDuplicate(sortedSnrs)) {
         MetricSink metricSink = this.callback;
         if (metricSink != null) {
            ((IndexedMetric)metricSink.readCounter(ServiceKey.locationFilterActions)).increment(LocationFilterAction.DUPLICATE_GNSS_STATUS_DROPPED.code);
         }

      } else {
         float snr = pickSnr(sortedSnrs);
         // This legacy path always passes false for a recent fix, since the NMEA listener is only
         // added on API 24 and above.
         this.sink.onStatus(usedCount, satelliteCount, maxSnr, snr, false);
      }
   }

   /**
    * The metric sink is replaced on every call, even when already started, so later counts go to
    * the newest one. Registration runs once. A SecurityException leaves started false so a later
    * call retries, and GNSS_STATUS_STARTED is still reported with registered false.
    */
   public final void start(ConfigurableMetricSink callback) {
      this.callback = callback;
      if (!this.started) {
         boolean registered = false;

         try {
            if (Build.VERSION.SDK_INT >= 24) {
               this.gnssStatusCallback = new GnssCallback();
               // new Handler() binds delivery to the calling thread's Looper, so start must run on
               // a thread that has one. The registered flag reflects only the status callback, not
               // the NMEA listener.
               registered = this.locationManager.registerGnssStatusCallback(this.gnssStatusCallback, new Handler());
               if (this.nmeaEnabled) {
                  this.nmeaListener = new NmeaListener(this);
                  this.locationManager.addNmeaListener(this.nmeaListener, new Handler());
               }
            } else {
               registered = this.locationManager.addGpsStatusListener(this);
            }

            this.started = true;
         } catch (SecurityException e) {
            ;
         }

         NavigationStatusUpdater.notifyStateWithOffset(callback, ProviderStatus.GNSS_STATUS_STARTED, registered);
      }
   }

   /**
    * Exceptions while unregistering are swallowed and the fields are cleared anyway, so a later
    * start registers afresh.
    */
   public final void stop() {
      if (this.started) {
         try {
            if (Build.VERSION.SDK_INT >= 24) {
               if (this.gnssStatusCallback != null) {
                  this.locationManager.unregisterGnssStatusCallback(this.gnssStatusCallback);
               }

               if (this.nmeaListener != null) {
                  this.locationManager.removeNmeaListener(this.nmeaListener);
               }
            } else {
               this.locationManager.removeGpsStatusListener(this);
            }
         } catch (SecurityException | IllegalStateException e) {
            ;
         }

         this.gnssStatusCallback = null;
         this.nmeaListener = null;
         this.started = false;
      }
   }

   // True for a GGA sentence whose fix quality field is 6.
   private static boolean isGgaFix(String sentence) {
      if (!GGA_PATTERN.matcher(sentence).find()) {
         return false;
      } else {
         // The -1 limit keeps empty trailing fields, so index 6 is the seventh comma-separated
         // field even when later fields are blank. A sentence that is too short or has a
         // non-numeric field falls through to false.
         String[] fields = sentence.split(",", -1);

         try {
            if (Integer.parseInt(fields[6]) == 6) {
               return true;
            }
         } catch (IndexOutOfBoundsException | NumberFormatException e) {
         }

         return false;
      }
   }

   /**
    * Only matching sentences update lastFixMillis; GnssCallback treats a match within the last
    * 2000 ms as a recent fix.
    */
   public final void onNmeaSentence(String sentence) {
      if (isGgaFix(sentence)) {
         this.lastFixMillis = this.clock.nowMillis();
      }

   }

   /**
    * Receives the used count, the visible satellite count, the strongest signal, the pickSnr value
    * and the recent-fix flag for each non-duplicate update.
    */
   public interface StatusCallback {
      void onStatus(int usedCount, int satelliteCount, float maxSnr, float snr, boolean hasRecentFix);
   }

   public final class GnssCallback extends GnssStatus.Callback {
      /**
       * Counts consecutive updates that have at least five strong signals but no satellite in the
       * fix; any other update resets it.
       */
      private int lowSnrStreak = 0;

      @Override
      public final void onSatelliteStatusChanged(GnssStatus status) {
         int satelliteCount = status.getSatelliteCount();
         float[] usedSnrs = new float[satelliteCount];
         float[] goodSnrs = new float[satelliteCount];
         float maxSnr = GnssStatusMonitor.UNKNOWN_SNR;
         int usedCount = 0;
         int goodCount = 0;

         for(int index = 0; index < satelliteCount; ++index) {
            float cn0 = status.getCn0DbHz(index);
            if (status.usedInFix(index)) {
               usedSnrs[usedCount] = cn0;
               ++usedCount;
            }

            // 22 dB-Hz is the level above which a satellite counts as good, whether or not it is
            // used in the fix.
            if (cn0 > 22.0F) {
               goodSnrs[goodCount] = cn0;
               ++goodCount;
            }

            if (maxSnr < cn0) {
               maxSnr = cn0;
            }
         }

         float[] sortedUsed;
         if (usedCount < satelliteCount) {
            sortedUsed = Arrays.copyOf(usedSnrs, usedCount);
         } else {
            sortedUsed = usedSnrs;
         }

         Arrays.sort(sortedUsed);
         float[] sortedGood;
         if (goodCount < satelliteCount) {
            sortedGood = Arrays.copyOf(goodSnrs, goodCount);
         } else {
            sortedGood = goodSnrs;
         }

         Arrays.sort(sortedGood);
         if (goodCount >= 5 && usedCount == 0) {
            // Pre-increment means the metric fires on the 101st consecutive such update, after
            // which counting starts over.
            if (++this.lowSnrStreak > 100) {
               ConfigurableMetricSink metricSink = GnssStatusMonitor.this.callback;
               if (metricSink != null) {
                  ((IndexedMetric)metricSink.readCounter(ServiceKey.locationFilterActions)).increment(LocationFilterAction.MANY_GNSS_STATUS_ZERO_IN_FIX_BUT_GOOD_SNR.code);
               }

               this.lowSnrStreak = 0;
            }
         } else {
            this.lowSnrStreak = 0;
         }

         // Without satellites in the fix, the strong signals stand in for them.
         if (usedCount == 0) {
            usedSnrs = sortedGood;
         } else {
            usedSnrs = sortedUsed;
         }

         // Example: with no satellites used and good values [23, 25, 30, 40, 41, 45], pickSnr
         // returns 25 and the used count is later reported as 6.
         float snr = GnssStatusMonitor.pickSnr(usedSnrs);
         if (GnssStatusMonitor.this.duplicateFilter.isDuplicate(usedSnrs)) {
            ConfigurableMetricSink metricSink = GnssStatusMonitor.this.callback;
            if (metricSink != null) {
               ((IndexedMetric)metricSink.readCounter(ServiceKey.locationFilterActions)).increment(LocationFilterAction.DUPLICATE_GNSS_STATUS_DROPPED.code);
            }

         } else {
            boolean hasRecentFix;
            // With nowMillis at 5000 and lastFixMillis at 3500, the 1500 ms gap counts as recent;
            // a gap of 2000 or more does not.
            if (GnssStatusMonitor.this.clock.nowMillis() - GnssStatusMonitor.this.lastFixMillis < 2000L) {
               hasRecentFix = true;
            } else {
               hasRecentFix = false;
            }

            if (usedCount == 0) {
               // Reports the good count in place of zero, so the count matches the values the
               // signal level was taken from.
               usedCount = goodCount;
            }

            GnssStatusMonitor.this.sink.onStatus(usedCount, satelliteCount, maxSnr, snr, hasRecentFix);
         }
      }
   }
}
