/*
 * Applies per-vehicle adjustments to location handling in a LocationListenerBase subclass.
 * onVehicleInfo resets the state, reads the hardware flags and turns on compatibility modes for
 * certain make, model, firmware and head-unit combinations. handleLocation then drops fixes,
 * resets the event or passes it to the base handler depending on those modes. When the flags allow
 * it, it also forwards the fix speed as a SpeedObservation.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.collections.ImmutableSet2;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.vehicle.LocationFix;
import com.google.android.libraries.navigation.internal.vehicle.VehicleInfo;
import com.google.android.libraries.navigation.internal.navlocation.NavLocation;
import com.google.android.libraries.navigation.internal.observation.NoiseParameters;
import com.google.android.libraries.navigation.internal.observation.ObservationSource;
import com.google.android.libraries.navigation.internal.observationtypes.SpeedObservation;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.clock.Clock2;

public class VehicleQuirksListener extends LocationListenerBase {
   private static final Logger2 logger = Logger2.create("com/google/android/apps/gmm/location/navigation/g");
   /**
    * Firmware versions for which the head-unit check in onVehicleInfo turns on mazdaCompatMode.
    */
   private static final ImmutableSet2<String> unitVersions = ImmutableSet2.of("70.00.021", "70.00.100", "70.00.120", "70.00.200");
   private ObservationSource speedListener;
   private boolean audiCompatMode = false;
   private boolean mazdaCompatMode = false;
   private int flags = 0;
   private boolean vwMib3Mode = false;

   public VehicleQuirksListener(Clock2 clock, ConfigurableMetricSink metricSink, FuzzerConfig config) {
      super(clock, metricSink, config);
   }

   /**
    * Passes the fix's location and timestamp to the base onFix, with false as the last argument.
    */
   public final void onInitialFix(LocationFix event) {
      this.onFix(event.location, event.timestamp, false);
   }

   @Override
   public boolean handleLocation(NavLocation.NavLocationEvent event) {
      // In this branch and the two drop cases below, true is returned without calling the base
      // handler.
      if (!this.shouldProcess(event)) {
         return true;
      } else {
         NavLocation fix = event.getLocation();
         if (this.mazdaCompatMode) {
            return true;
         } else if (this.vwMib3Mode && Math.abs(event.lat - 52.432109D) < 0.01D && Math.abs(event.lng - 10.797449D) < 0.01D) {
            // Fixes reported near this fixed position are dropped for this head unit.
            return true;
         } else {
            // In this mode the event is reset before the base handler sees it.
            if (this.audiCompatMode) {
               event.reset();
            }

            boolean published = super.handleLocation(event);
            // Forwards the fix speed when the head unit reports the required hardware flags.
            if ((this.flags & 128) != 0 && (this.flags & 80) != 0 && fix.hasSpeed() && (published || !event.matched) && this.speedListener != null) {
               this.speedListener.consume(new SpeedObservation(fix.timeMs, fix.getSpeed(), NoiseParameters.minNoise * fix.getSpeed() + NoiseParameters.initialScale * 2.0D));
            }

            return published;
         }
      }
   }

   public void onVehicleInfo(VehicleInfo info) {
      // Resets the base state and all modes before each vehicle info, so no mode carries over from
      // the previous vehicle.
      this.resetState();
      this.audiCompatMode = false;
      this.mazdaCompatMode = false;
      this.vwMib3Mode = false;
      // Flags are copied even when disconnected, so the speed check in handleLocation still uses
      // them.
      this.flags = info.hardwareFlags;
      if (info.connected) {
         String make = info.make;
         if (make != null) {
            String model = info.model;
            if (model != null) {
               String firmware = info.firmware;
               if (firmware != null) {
                  String headUnit = info.headUnit;
                  // A null make, model or firmware skips every check below; headUnit may be null,
                  // because each comparison calls equals on the constant.
                  if (make.equals("Audi") && model.startsWith("37") && (firmware.startsWith("CLU6_MCM_AU_NAR") || firmware.startsWith("CLU7_MCM_AU_NAR"))) {
                     this.audiCompatMode = true;
                  }

                  if ("HYUNDAI".equals(make) && "TUCSON".equals(model) && "1.0".equals(firmware) && this.flags == 0) {
                     // This default is used only if the head unit reported no flags: 177 contains
                     // bit 128, and 177 & 80 is 16, so speed forwarding becomes active.
                     this.flags = 177;
                  }

                  if ("Mazda".equals(make) && "Connectivity Master Unit".equals(headUnit) && unitVersions.contains(firmware)) {
                     this.mazdaCompatMode = true;
                  }

                  if ("Volkswagen".equals(make) && "MIB3".equals(headUnit) && "2020".equals(info.year)) {
                     this.vwMib3Mode = true;
                  }

               }
            }
         }
      }
   }

   public final void setSpeedListener(ObservationSource future) {
      ExecutorHook.LOCATION_DISPATCHER.checkCurrentThread(true);
      this.speedListener = future;
   }
}
