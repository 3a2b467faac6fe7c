/*
 * Mutable builder behind BikesharingVehicle.newBuilder. The setters for location, intent, provider
 * and rerouteToken reject null immediately, while batteryInfo, description and mapIconUrl accept
 * null. build checks that location, intent and provider have been set, then either creates a
 * BikesharingVehicleImpl or throws an IllegalStateException naming the unset properties.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import android.content.Intent;

import com.google.android.libraries.geo.mapcore.api.model.GeoPoint;
import com.google.android.libraries.navigation.internal.aae.Absent;
import com.google.android.libraries.navigation.internal.aae.Optional;
import com.google.android.libraries.navigation.internal.routing3.StrokeStyle2;

final class VehicleBuilderImpl extends VehicleBuilder {
   private GeoPoint location;
   private Intent intent;
   private StrokeStyle2 provider;
   private BatteryInfo batteryInfo;
   private Optional<String> rerouteToken;
   private String description;
   private String mapIconUrl;

   public VehicleBuilderImpl() {
      // Defaults rerouteToken to Absent so it is never null, even if setRerouteToken is never
      // called; the double cast only adjusts the generic type.
      this.rerouteToken = (Optional<String>) (Optional) Absent.INSTANCE;
   }

   @Override
   public final VehicleBuilder setBatteryInfo(BatteryInfo batteryInfo) {
      // Optional: null is stored and later handled by the vehicle's null-aware equals and
      // hashCode.
      this.batteryInfo = batteryInfo;
      return this;
   }

   @Override
   public final VehicleBuilder setDescription(String description) {
      this.description = description;
      return this;
   }

   @Override
   public final VehicleBuilder setIntent(Intent intent) {
      if (intent == null) {
         throw new NullPointerException("Null intent");
      } else {
         this.intent = intent;
         return this;
      }
   }

   @Override
   public final VehicleBuilder setLocation(GeoPoint location) {
      if (location == null) {
         throw new NullPointerException("Null location");
      } else {
         this.location = location;
         return this;
      }
   }

   @Override
   public final VehicleBuilder setProvider(StrokeStyle2 provider) {
      if (provider == null) {
         throw new NullPointerException("Null provider");
      } else {
         this.provider = provider;
         return this;
      }
   }

   @Override
   public final VehicleBuilder setRerouteToken(Optional<String> rerouteToken) {
      if (rerouteToken == null) {
         throw new NullPointerException("Null rerouteToken");
      } else {
         this.rerouteToken = rerouteToken;
         return this;
      }
   }

   @Override
   public final BikesharingVehicle build() {
      // rerouteToken needs no check here, because it starts as Absent and its setter refuses null.
      if (this.location != null && this.intent != null && this.provider != null) {
         return new BikesharingVehicleImpl(this.location, this.intent, this.provider, this.mapIconUrl, this.description, this.batteryInfo, this.rerouteToken, (byte)0);
      } else {
         // For example, a builder with only intent set produces " location provider", which goes
         // with the prefix into the exception message.
         StringBuilder missing = new StringBuilder();
         if (this.location == null) {
            missing.append(" location");
         }

         if (this.intent == null) {
            missing.append(" intent");
         }

         if (this.provider == null) {
            missing.append(" provider");
         }

         throw new IllegalStateException(androidx.compose.foundation.b_2.b("Missing required properties:", String.valueOf(missing)));
      }
   }

   @Override
   public final VehicleBuilder setMapIconUrl(String mapIconUrl) {
      this.mapIconUrl = mapIconUrl;
      return this;
   }
}
