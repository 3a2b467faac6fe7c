/*
 * Immutable DocklessBikesharingResult produced by DocklessBikesharingResultBuilderImpl.build. When
 * built through that builder, provider, partnerAppLinkText, recommendedVehicle,
 * alternativeVehicles and fareEstimate are non-null, and equals and hashCode dereference them
 * directly. additionalDetails, disclaimer, geofenceDisclaimer, iconId and walkToVehicle may be
 * null and are compared null-aware. equals, hashCode and toString all visit the eleven fields in
 * the same order, so changing a field means updating all three as well as the constructors and
 * getters.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.navigation.internal.aag.ImmutableList;
import com.google.android.libraries.navigation.internal.aey.FareEstimate;
import com.google.android.libraries.navigation.internal.routing3.StrokeStyle2;

final class DocklessBikesharingResultImpl extends DocklessBikesharingResult {
   private final StrokeStyle2 provider;
   private final String partnerAppLinkText;
   private final BikesharingVehicle recommendedVehicle;
   private final ImmutableList<BikesharingVehicle> alternativeVehicles;
   private final FareEstimate fareEstimate;
   private final String additionalDetails;
   private final String disclaimer;
   private final String geofenceDisclaimer;
   private final String iconId;
   /**
    * A plain boolean, so it always holds a value; the builder's flag bit ensures it was set
    * explicitly.
    */
   private final boolean hasAdsBadge;
   private final WalkMode walkToVehicle;

   /**
    * Stores each argument as received, with no null checks of its own.
    */
   private DocklessBikesharingResultImpl(StrokeStyle2 provider, String partnerAppLinkText, BikesharingVehicle recommendedVehicle, ImmutableList<BikesharingVehicle> alternativeVehicles, FareEstimate fareEstimate, String additionalDetails, String disclaimer, String geofenceDisclaimer, boolean hasAdsBadge, String iconId, WalkMode walkToVehicle) {
      this.provider = provider;
      this.partnerAppLinkText = partnerAppLinkText;
      this.recommendedVehicle = recommendedVehicle;
      this.alternativeVehicles = alternativeVehicles;
      this.fareEstimate = fareEstimate;
      this.additionalDetails = additionalDetails;
      this.disclaimer = disclaimer;
      this.geofenceDisclaimer = geofenceDisclaimer;
      this.hasAdsBadge = hasAdsBadge;
      this.iconId = iconId;
      this.walkToVehicle = walkToVehicle;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof DocklessBikesharingResult)) {
         return false;
      } else {
         DocklessBikesharingResult other = (DocklessBikesharingResult)o;
         // The five required fields are compared first with direct equals calls; a mismatch jumps
         // to the outer else and returns false.
         if (this.provider.equals(other.getProvider()) && this.partnerAppLinkText.equals(other.getPartnerAppLinkText()) && this.recommendedVehicle.equals(other.getRecommendedVehicle()) && this.alternativeVehicles.equals(other.getAlternativeVehicles()) && this.fareEstimate.equals(other.getFareEstimate())) {
            // Each optional string is compared so that null equals only null.
            String value = this.additionalDetails;
            if (value == null) {
               if (other.getAdditionalDetails() != null) {
                  return false;
               }
            } else if (!value.equals(other.getAdditionalDetails())) {
               return false;
            }

            value = this.disclaimer;
            if (value == null) {
               if (other.getDisclaimer() != null) {
                  return false;
               }
            } else if (!value.equals(other.getDisclaimer())) {
               return false;
            }

            value = this.geofenceDisclaimer;
            if (value == null) {
               if (other.getGeofenceDisclaimer() != null) {
                  return false;
               }
            } else if (!value.equals(other.getGeofenceDisclaimer())) {
               return false;
            }

            // hasAdsBadge is checked between geofenceDisclaimer and iconId, the same position it
            // takes in hashCode.
            if (this.hasAdsBadge != other.hasAdsBadge()) {
               return false;
            } else {
               value = this.iconId;
               // Both branches fetch other.getIconId(); null on this side requires null on the
               // other side.
               String otherIconId;
               if (value == null) {
                  otherIconId = other.getIconId();
                  if (otherIconId != null) {
                     return false;
                  }
               } else {
                  otherIconId = other.getIconId();
                  if (!value.equals(otherIconId)) {
                     return false;
                  }
               }

               WalkMode walk = this.walkToVehicle;
               if (walk == null) {
                  if (other.getWalkToVehicle() != null) {
                     return false;
                  }
               } else if (!walk.equals(other.getWalkToVehicle())) {
                  return false;
               }

               // Reaching this point means all eleven fields matched.
               return true;
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from provider and folds in each field as (hash ^ fieldHash) * 1000003, wrapping on
      // int overflow; the required fields are hashed without null checks.
      int hash = (((((this.provider.hashCode() ^ 1000003) * 1000003 ^ this.partnerAppLinkText.hashCode()) * 1000003 ^ this.recommendedVehicle.hashCode()) * 1000003 ^ this.alternativeVehicles.hashCode()) * 1000003 ^ this.fareEstimate.hashCode()) * 1000003;
      String additionalDetails = this.additionalDetails;
      hash = (hash ^ (additionalDetails == null ? 0 : additionalDetails.hashCode())) * 1000003;
      String disclaimer = this.disclaimer;
      hash = (hash ^ (disclaimer == null ? 0 : disclaimer.hashCode())) * 1000003;
      String geofenceDisclaimer = this.geofenceDisclaimer;
      // The boolean contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
      // uses.
      hash = ((hash ^ (geofenceDisclaimer == null ? 0 : geofenceDisclaimer.hashCode())) * 1000003 ^ (this.hasAdsBadge ? 1231 : 1237)) * 1000003;
      String iconId = this.iconId;
      hash = (hash ^ (iconId == null ? 0 : iconId.hashCode())) * 1000003;
      WalkMode walk = this.walkToVehicle;
      // walkToVehicle is XORed in without a final multiply, unlike every earlier field; null
      // contributes 0.
      return hash ^ (walk != null ? walk.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // Object fields are rendered with String.valueOf, so a null prints as null; the string
      // fields are passed as they are.
      String providerText = String.valueOf(this.provider);
      String partnerAppLinkText = this.partnerAppLinkText;
      String recommendedText = String.valueOf(this.recommendedVehicle);
      String alternativesText = String.valueOf(this.alternativeVehicles);
      String fareText = String.valueOf(this.fareEstimate);
      String additionalDetails = this.additionalDetails;
      String disclaimer = this.disclaimer;
      String geofenceDisclaimer = this.geofenceDisclaimer;
      boolean hasAdsBadge = this.hasAdsBadge;
      String iconId = this.iconId;
      String walkText = String.valueOf(this.walkToVehicle);
      StringBuilder builder = androidx.appcompat.graphics.drawable.a_2.e("DocklessBikesharingResult{provider=", providerText, ", partnerAppLinkText=", partnerAppLinkText, ", recommendedVehicle=");
      androidx.appcompat.widget.b_2.j(builder, recommendedText, ", alternativeVehicles=", alternativesText, ", fareEstimate=");
      androidx.appcompat.widget.b_2.j(builder, fareText, ", additionalDetails=", additionalDetails, ", disclaimer=");
      androidx.appcompat.widget.b_2.j(builder, disclaimer, ", geofenceDisclaimer=", geofenceDisclaimer, ", hasAdsBadge=");
      // hasAdsBadge, iconId and the walkToVehicle label go through StringBuilder.append directly,
      // which prints a null iconId as null, before the helper adds walkText and the closing brace.
      return androidx.compose.foundation.b_2.c(builder.append(hasAdsBadge).append(", iconId=").append(iconId).append(", walkToVehicle="), walkText, "}");
   }

   /**
    * Package constructor called by the builder; the byte argument is ignored and only separates
    * this signature from the private one.
    */
   public DocklessBikesharingResultImpl(StrokeStyle2 provider, String partnerAppLinkText, BikesharingVehicle recommendedVehicle, ImmutableList alternativeVehicles, FareEstimate fareEstimate, String additionalDetails, String disclaimer, String geofenceDisclaimer, boolean hasAdsBadge, String iconId, WalkMode walkToVehicle, byte unused) {
      this(provider, partnerAppLinkText, recommendedVehicle, alternativeVehicles, fareEstimate, additionalDetails, disclaimer, geofenceDisclaimer, hasAdsBadge, iconId, walkToVehicle);
   }

   @Override
   public final BikesharingVehicle getRecommendedVehicle() {
      return this.recommendedVehicle;
   }

   /**
    * Returns null when the builder was given no walking leg.
    */
   @Override
   public final WalkMode getWalkToVehicle() {
      return this.walkToVehicle;
   }

   @Override
   public final StrokeStyle2 getProvider() {
      return this.provider;
   }

   @Override
   public final ImmutableList<BikesharingVehicle> getAlternativeVehicles() {
      return this.alternativeVehicles;
   }

   @Override
   public final FareEstimate getFareEstimate() {
      return this.fareEstimate;
   }

   /**
    * getAdditionalDetails, getDisclaimer, getGeofenceDisclaimer and getIconId may all return null.
    */
   @Override
   public final String getAdditionalDetails() {
      return this.additionalDetails;
   }

   @Override
   public final String getDisclaimer() {
      return this.disclaimer;
   }

   @Override
   public final String getGeofenceDisclaimer() {
      return this.geofenceDisclaimer;
   }

   @Override
   public final String getIconId() {
      return this.iconId;
   }

   @Override
   public final String getPartnerAppLinkText() {
      return this.partnerAppLinkText;
   }

   /**
    * Uses a has prefix rather than get; equals reads the other result's value through this method.
    */
   @Override
   public final boolean hasAdsBadge() {
      return this.hasAdsBadge;
   }
}
