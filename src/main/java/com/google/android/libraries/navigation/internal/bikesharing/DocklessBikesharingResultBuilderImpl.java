/*
 * Mutable builder for DocklessBikesharingResult, driven through RouteResponseBuilder setters whose
 * names differ from the fields they fill: for example, setId stores additionalDetails and
 * setOptions stores recommendedVehicle. provider, partnerAppLinkText, recommendedVehicle,
 * alternativeVehicles and fareEstimate are required, and their setters reject null. hasAdsBadge is
 * also required and is tracked by a flag bit, because a boolean cannot be null. The remaining
 * fields are optional and may stay null. build either returns a new DocklessBikesharingResultImpl
 * or throws an exception listing every required property that is still missing.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.navigation.internal.aag.ImmutableList;
import com.google.android.libraries.navigation.internal.aey.FareEstimate;
import com.google.android.libraries.navigation.internal.routing3.StrokeStyle2;

final class DocklessBikesharingResultBuilderImpl extends RouteResponseBuilder {
   // Bit 0 is set once hasAdsBadge has been assigned.
   private byte flags;
   private StrokeStyle2 provider;
   private String partnerAppLinkText;
   private BikesharingVehicle recommendedVehicle;
   private WalkMode walkToVehicle;
   private ImmutableList<BikesharingVehicle> alternativeVehicles;
   private FareEstimate fareEstimate;
   private String additionalDetails;
   private String disclaimer;
   private String geofenceDisclaimer;
   private String iconId;
   private boolean hasAdsBadge;

   @Override
   public final RouteResponseBuilder setId(String additionalDetails) {
      this.additionalDetails = additionalDetails;
      return this;
   }

   @Override
   public final RouteResponseBuilder setLabel(String partnerAppLinkText) {
      if (partnerAppLinkText == null) {
         throw new NullPointerException("Null partnerAppLinkText");
      } else {
         this.partnerAppLinkText = partnerAppLinkText;
         return this;
      }
   }

   @Override
   public final RouteResponseBuilder setRoutes(ImmutableList<BikesharingVehicle> alternativeVehicles) {
      if (alternativeVehicles == null) {
         throw new NullPointerException("Null alternativeVehicles");
      } else {
         this.alternativeVehicles = alternativeVehicles;
         return this;
      }
   }

   @Override
   public final RouteResponseBuilder setFareEstimate(FareEstimate fareEstimate) {
      if (fareEstimate == null) {
         throw new NullPointerException("Null fareEstimate");
      } else {
         this.fareEstimate = fareEstimate;
         return this;
      }
   }

   @Override
   public final RouteResponseBuilder setEnabled(boolean hasAdsBadge) {
      this.hasAdsBadge = hasAdsBadge;
      this.flags = (byte)(this.flags | 1);
      return this;
   }

   @Override
   public final RouteResponseBuilder setOrigin(StrokeStyle2 provider) {
      if (provider == null) {
         throw new NullPointerException("Null provider");
      } else {
         this.provider = provider;
         return this;
      }
   }

   @Override
   public final RouteResponseBuilder setOptions(BikesharingVehicle recommendedVehicle) {
      if (recommendedVehicle == null) {
         throw new NullPointerException("Null recommendedVehicle");
      } else {
         this.recommendedVehicle = recommendedVehicle;
         return this;
      }
   }

   @Override
   public final RouteResponseBuilder setMode(WalkMode walkToVehicle) {
      // walkToVehicle is optional, and null is stored as given.
      this.walkToVehicle = walkToVehicle;
      return this;
   }

   @Override
   public final RouteResponseBuilder setName(String disclaimer) {
      this.disclaimer = disclaimer;
      return this;
   }

   @Override
   public final RouteResponseBuilder setDescription(String geofenceDisclaimer) {
      this.geofenceDisclaimer = geofenceDisclaimer;
      return this;
   }

   @Override
   public final RouteResponseBuilder setTag(String iconId) {
      this.iconId = iconId;
      return this;
   }

   @Override
   public final DocklessBikesharingResult build() {
      byte currentFlags = this.flags;
      // Fast path: it succeeds only when flags is exactly 1 and all five required references are
      // set; otherwise control drops to the error report below.
      if (currentFlags == 1) {
         StrokeStyle2 provider = this.provider;
         if (provider != null) {
            String partnerAppLinkText = this.partnerAppLinkText;
            if (partnerAppLinkText != null) {
               BikesharingVehicle recommendedVehicle = this.recommendedVehicle;
               if (recommendedVehicle != null) {
                  ImmutableList<BikesharingVehicle> alternativeVehicles = this.alternativeVehicles;
                  if (alternativeVehicles != null) {
                     FareEstimate fareEstimate = this.fareEstimate;
                     if (fareEstimate != null) {
                        // The trailing byte 0 selects the package constructor; the optional fields
                        // are passed even when they are null.
                        return new DocklessBikesharingResultImpl(provider, partnerAppLinkText, recommendedVehicle, alternativeVehicles, fareEstimate, this.additionalDetails, this.disclaimer, this.geofenceDisclaimer, this.hasAdsBadge, this.iconId, this.walkToVehicle, (byte)0);
                     }
                  }
               }
            }
         }
      }

      // Each missing name is appended with a leading space. For example, a builder missing
      // provider and hasAdsBadge yields " provider hasAdsBadge", which goes with the prefix into
      // the exception message.
      StringBuilder missing = new StringBuilder();
      if (this.provider == null) {
         missing.append(" provider");
      }

      if (this.partnerAppLinkText == null) {
         missing.append(" partnerAppLinkText");
      }

      if (this.recommendedVehicle == null) {
         missing.append(" recommendedVehicle");
      }

      if (this.alternativeVehicles == null) {
         missing.append(" alternativeVehicles");
      }

      if (this.fareEstimate == null) {
         missing.append(" fareEstimate");
      }

      // Tests bit 0 alone here, whereas the fast path compared the whole byte.
      if ((this.flags & 1) == 0) {
         missing.append(" hasAdsBadge");
      }

      throw new IllegalStateException(androidx.compose.foundation.b_2.b("Missing required properties:", String.valueOf(missing)));
   }

   public DocklessBikesharingResultBuilderImpl() {
   }
}
