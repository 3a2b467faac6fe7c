/*
 * Fluent builder contract for BikesharingVehicle: each setter returns the builder for chaining,
 * and build produces the vehicle. VehicleBuilderImpl implements it and is what
 * BikesharingVehicle.newBuilder returns.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import android.content.Intent;

import com.google.android.libraries.geo.mapcore.api.model.GeoPoint;
import com.google.android.libraries.navigation.internal.aae.Optional;
import com.google.android.libraries.navigation.internal.routing3.StrokeStyle2;

public abstract class VehicleBuilder {
   public abstract VehicleBuilder setIntent(Intent intent);

   public abstract VehicleBuilder setLocation(GeoPoint location);

   public abstract VehicleBuilder setRerouteToken(Optional<String> rerouteToken);

   public abstract VehicleBuilder setBatteryInfo(BatteryInfo batteryInfo);

   public abstract VehicleBuilder setProvider(StrokeStyle2 provider);

   public abstract VehicleBuilder setDescription(String description);

   public abstract VehicleBuilder setMapIconUrl(String mapIconUrl);

   public abstract BikesharingVehicle build();
}
