/*
 * Turns vehicle speed samples into speed fixes, scaling them by a factor learned from map-matched
 * location speeds. Each accepted sample posts a ZoomEvent to the result sink and marks itself
 * pending. The next valid location update pairs that sample with the event's speed in decayed
 * sums, and clears the pending flag. A throttle decides whether the same fix is also sent as a
 * SpeedObservation to the speed listener. Vehicle info can exclude one exact head-unit
 * configuration, and an enabled event can suppress all samples.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.math.Clamps;
import com.google.android.libraries.navigation.internal.vehicle.SpeedSample;
import com.google.android.libraries.navigation.internal.vehicle.VehicleInfo;
import com.google.android.libraries.navigation.internal.navlocation.NavLocation;
import com.google.android.libraries.navigation.internal.observation.NoiseParameters;
import com.google.android.libraries.navigation.internal.observation.ObservationSource;
import com.google.android.libraries.navigation.internal.observationtypes.SpeedObservation;
import com.google.android.libraries.navigation.internal.location.ZoomEvent;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.events2.EnabledEvent;

public class BlueDotStabilityTracker {
   private static final Logger2 logger = Logger2.create("com/google/android/apps/gmm/location/navigation/bq");
   private final Clock2 clock;
   private final ConfigProvider resultSink;
   /**
    * Clock time of the previous accepted sample; starts at 0, so the first sample's elapsed time
    * is the whole clock value.
    */
   private long lastUpdateTime;
   private float lastSpeed;
   /**
    * Timestamp of the last fix handed to the speed listener; the throttle in onSpeedSample
    * measures against it.
    */
   private long lastFixTime;
   /**
    * Clock time of the last valid location update, compared with lastFixTime to widen or narrow
    * the throttle.
    */
   private long lastClockTime;
   private boolean suppressed = false;
   private int sampleCount;
   /**
    * Decayed sum of sampled speed times location speed; divided by weightedSpeedSquares it gives
    * the least-squares scale k minimising the sum of (k·sample − location)².
    */
   private float weightedSpeedProducts;
   private float weightedSpeedSquares;
   private boolean pendingSample = false;
   private boolean hasSpeed;
   private boolean wasVehicleActive;
   private boolean excludedVehicle;
   private ObservationSource speedListener;

   public BlueDotStabilityTracker(Clock2 clock, ConfigProvider resultSink) {
      this.lastSpeed = Float.NaN;
      this.hasSpeed = false;
      this.clock = Checks.checkNotNull(clock);
      this.resultSink = resultSink;
   }

   /**
    * Sends nothing unless a listener is set and a nonzero speed has been seen since the last
    * connection change; only a sent fix moves lastFixTime.
    */
   private final void publishFix(ZoomEvent fix) {
      ExecutorHook.LOCATION_DISPATCHER.checkCurrentThread(true);
      if (this.speedListener != null) {
         if (this.hasSpeed) {
            this.lastFixTime = fix.timeMs;
            this.speedListener.consume(new SpeedObservation(fix.timeMs, fix.speed, fix.stdDev));
         }
      }
   }

   public final void onLocationUpdate(NavLocation.NavLocationEvent event) {
      ExecutorHook.LOCATION_DISPATCHER.checkCurrentThread(true);
      if (event.getStatus().valid) {
         this.lastClockTime = this.clock.now();
         // Decayed sums comparing sampled speeds with matched location speeds, used for calibration.
         if (this.pendingSample && event.matched) {
            float speed = event.speed;
            // Both the location speed and the last sampled speed must exceed 10, so slow or
            // stationary readings never enter the calibration.
            if (speed > 10.0F) {
               speed = this.lastSpeed;
               if (speed > 10.0F) {
                  ++this.sampleCount;
                  // Older pairs fade by 0.99 per new pair: a sum of 100 followed by a pair with
                  // sample 12 becomes 99 + 144 = 243.
                  this.weightedSpeedSquares = this.weightedSpeedSquares * 0.99F + this.lastSpeed * this.lastSpeed;
                  this.weightedSpeedProducts = this.weightedSpeedProducts * 0.99F + this.lastSpeed * event.speed;
               }
            }
         }

         // Cleared on every valid update, matched or not, so a sample is paired with at most the
         // first valid update that follows it.
         this.pendingSample = false;
      }
   }

   public void onSpeedSample(SpeedSample sample) {
      if (!this.suppressed) {
         if (!this.excludedVehicle) {
            long now = this.clock.now();
            long elapsed = now - this.lastUpdateTime;
            this.lastUpdateTime = now;
            this.lastSpeed = sample.speed;
            // A zero reading leaves hasSpeed as it was; only a vehicle connection change clears
            // it.
            if (this.lastSpeed != 0.0F) {
               this.hasSpeed = true;
            }

            this.pendingSample = true;
            ZoomEvent fix;
            // Until 20 calibration pairs exist the raw speed is used, with the initial noise
            // scale.
            if (this.sampleCount < 20) {
               fix = new ZoomEvent(now, this.lastSpeed, (float)NoiseParameters.initialScale);
            } else {
               // Scales the speed by the calibration factor once enough samples were collected.
               float correction = Clamps.clamp(this.weightedSpeedProducts / this.weightedSpeedSquares, 0.8F, 1.2F);
               // Example: products 110 over squares 100 give 1.1, so a speed of 20 becomes 22 and
               // the noise scale grows by the same factor; ratios outside 0.8–1.2 are clamped.
               fix = new ZoomEvent(this.lastUpdateTime, this.lastSpeed * correction, (float)NoiseParameters.unitScale * correction);
            }

            this.resultSink.post(fix);
            long divergence = Math.abs(this.lastFixTime - this.lastClockTime);
            // Example: with elapsed 400 and divergence 500 the interval is 600, so a fix is
            // forwarded once now passes lastFixTime + 400; with divergence 300 the interval stays
            // 1000 and the limit is lastFixTime + 800.
            long refreshInterval = divergence > elapsed ? 1000L - elapsed : 1000L;
            if (now > this.lastFixTime + refreshInterval - elapsed / 2L) {
               this.publishFix(fix);
            }
         }
      }
   }

   public void onVehicleInfo(VehicleInfo vehicleInfo) {
      // A connection change clears hasSpeed and the exclusion, so both are worked out again for
      // the new vehicle.
      if (vehicleInfo.connected != this.wasVehicleActive) {
         this.hasSpeed = false;
         this.wasVehicleActive = vehicleInfo.connected;
         this.excludedVehicle = false;
      }

      // Speed samples from this head unit are ignored.
      if (this.wasVehicleActive && "Volkswagen".equals(vehicleInfo.make)) {
         // Every field must match exactly; the exclusion then holds until the connection state
         // changes again.
         if ("VW3720".equals(vehicleInfo.model) && "Delphi".equals(vehicleInfo.hardware) && "MIB Standard2 ZR Plus".equals(vehicleInfo.headUnit) && "0751".equals(vehicleInfo.firmware)) {
            this.excludedVehicle = true;
         }
      }

   }

   public final void onEnabledEvent(EnabledEvent event) {
      // While the event's flag is true, onSpeedSample drops every sample.
      this.suppressed = event.enabled;
   }

   public final void setSpeedListener(ObservationSource future) {
      ExecutorHook.LOCATION_DISPATCHER.checkCurrentThread(true);
      this.speedListener = future;
   }
}
