/*
 * Immutable implementation of BikesharingVehicle, built by VehicleBuilderImpl. The builder refuses
 * null for location, intent, provider and rerouteToken, and equals and hashCode rely on that by
 * dereferencing those four fields directly. mapIconUrl, description and batteryInfo may be null
 * and are compared null-aware. equals, hashCode and toString each cover all seven fields, so any
 * field added later must be added to all three.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import android.content.Intent;

import com.google.android.libraries.geo.mapcore.api.model.GeoPoint;
import com.google.android.libraries.navigation.internal.aae.Optional;
import com.google.android.libraries.navigation.internal.routing3.StrokeStyle2;

final class BikesharingVehicleImpl extends BikesharingVehicle {
   private final GeoPoint location;
   private final Intent intent;
   private final StrokeStyle2 provider;
   private final BatteryInfo batteryInfo;
   private final Optional<String> rerouteToken;
   private final String description;
   private final String mapIconUrl;

   /**
    * Private, so callers go through the byte-tagged constructor below; it stores each argument as
    * received, with no null checks.
    */
   private BikesharingVehicleImpl(GeoPoint location, Intent intent, StrokeStyle2 provider, String mapIconUrl, String description, BatteryInfo batteryInfo, Optional<String> rerouteToken) {
      this.location = location;
      this.intent = intent;
      this.provider = provider;
      this.mapIconUrl = mapIconUrl;
      this.description = description;
      this.batteryInfo = batteryInfo;
      this.rerouteToken = rerouteToken;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof BikesharingVehicle)) {
         return false;
      } else {
         BikesharingVehicle other = (BikesharingVehicle)o;
         // The required fields are compared first with plain equals; a mismatch in any of them
         // falls through to the final else and returns false.
         if (this.location.equals(other.getLocation()) && this.intent.equals(other.getIntent()) && this.provider.equals(other.getProvider())) {
            String value = this.mapIconUrl;
            // Nullable fields need a null-aware comparison: two nulls match, while null against a
            // value does not.
            if (value == null) {
               if (other.getMapIconUrl() != null) {
                  return false;
               }
            } else if (!value.equals(other.getMapIconUrl())) {
               return false;
            }

            value = this.description;
            if (value == null) {
               if (other.getDescription() != null) {
                  return false;
               }
            } else if (!value.equals(other.getDescription())) {
               return false;
            }

            BatteryInfo battery = this.batteryInfo;
            if (battery == null) {
               if (other.getBatteryInfo() != null) {
                  return false;
               }
            } else if (!battery.equals(other.getBatteryInfo())) {
               return false;
            }

            // rerouteToken is compared last and directly, since the builder never lets it be null.
            return this.rerouteToken.equals(other.getRerouteToken());
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each field is folded in as (hash ^ fieldHash) * 1000003 in the order equals checks them,
      // with a null field contributing 0; the final rerouteToken hash is XORed in without a
      // closing multiply.
      int hash = (((this.location.hashCode() ^ 1000003) * 1000003 ^ this.intent.hashCode()) * 1000003 ^ this.provider.hashCode()) * 1000003;
      String mapIconUrl = this.mapIconUrl;
      hash = (hash ^ (mapIconUrl == null ? 0 : mapIconUrl.hashCode())) * 1000003;
      String description = this.description;
      hash = (hash ^ (description == null ? 0 : description.hashCode())) * 1000003;
      BatteryInfo battery = this.batteryInfo;
      return (hash ^ (battery != null ? battery.hashCode() : 0)) * 1000003 ^ this.rerouteToken.hashCode();
   }

   @Override
   public final String toString() {
      String locationText = String.valueOf(this.location);
      String intentText = String.valueOf(this.intent);
      String providerText = String.valueOf(this.provider);
      String mapIconUrl = this.mapIconUrl;
      String description = this.description;
      String batteryText = String.valueOf(this.batteryInfo);
      String rerouteTokenText = String.valueOf(this.rerouteToken);
      // Labels and values are appended in the same field order as hashCode, with String.valueOf
      // rendering null object fields as the text null.
      StringBuilder builder = androidx.appcompat.graphics.drawable.a_2.e("BikesharingVehicle{location=", locationText, ", intent=", intentText, ", provider=");
      androidx.appcompat.widget.b_2.j(builder, providerText, ", mapIconUrl=", mapIconUrl, ", description=");
      androidx.appcompat.widget.b_2.j(builder, description, ", batteryInfo=", batteryText, ", rerouteToken=");
      return androidx.compose.foundation.b_2.c(builder, rerouteTokenText, "}");
   }

   /**
    * Package entry point used by VehicleBuilderImpl.build; the trailing byte is ignored and only
    * gives this constructor a signature distinct from the private one.
    */
   public BikesharingVehicleImpl(GeoPoint location, Intent intent, StrokeStyle2 provider, String mapIconUrl, String description, BatteryInfo batteryInfo, Optional rerouteToken, byte unused) {
      this(location, intent, provider, mapIconUrl, description, batteryInfo, rerouteToken);
   }

   @Override
   public final Intent getIntent() {
      return this.intent;
   }

   @Override
   public final BatteryInfo getBatteryInfo() {
      return this.batteryInfo;
   }

   @Override
   public final StrokeStyle2 getProvider() {
      return this.provider;
   }

   @Override
   public final GeoPoint getLocation() {
      return this.location;
   }

   @Override
   public final Optional<String> getRerouteToken() {
      return this.rerouteToken;
   }

   @Override
   public final String getDescription() {
      return this.description;
   }

   @Override
   public final String getMapIconUrl() {
      return this.mapIconUrl;
   }
}
