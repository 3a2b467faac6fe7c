/*
 * Abstract value type for one bikeshare vehicle: its location, launch intent, provider, battery
 * info, description, map icon URL and optional reroute token.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import android.content.Intent;

import com.google.android.libraries.geo.mapcore.api.model.GeoPoint;
import com.google.android.libraries.navigation.internal.aae.Absent;
import com.google.android.libraries.navigation.internal.aae.Optional;
import com.google.android.libraries.navigation.internal.routing3.StrokeStyle2;

public abstract class BikesharingVehicle {
   public static VehicleBuilder newBuilder() {
      // Presets the reroute token to Absent so callers may skip setRerouteToken; the
      // VehicleBuilderImpl constructor already sets the same default.
      return (new VehicleBuilderImpl()).setRerouteToken((Optional) Absent.INSTANCE);
   }

   public abstract Intent getIntent();

   public abstract BatteryInfo getBatteryInfo();

   public abstract StrokeStyle2 getProvider();

   public abstract GeoPoint getLocation();

   public abstract Optional<String> getRerouteToken();

   public abstract String getDescription();

   public abstract String getMapIconUrl();
}
