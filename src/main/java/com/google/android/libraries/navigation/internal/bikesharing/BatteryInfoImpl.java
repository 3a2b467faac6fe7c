/*
 * Immutable value holder behind BatteryInfo.create, with field-by-field equality, a matching hash
 * and a readable string form. equals accepts any BatteryInfo and reads the other side through its
 * getters, so it also compares correctly against other BatteryInfo subclasses.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.navigation.internal.routing2.AddressInfo;

final class BatteryInfoImpl extends BatteryInfo {
   private final AddressInfo remainingDistance;
   private final int percentage;

   /**
    * Rejects a null remainingDistance up front so that equals and hashCode can dereference it
    * without checks; percentage is stored as given, with no range check.
    */
   public BatteryInfoImpl(AddressInfo remainingDistance, int percentage) {
      if (remainingDistance == null) {
         throw new NullPointerException("Null remainingDistance");
      } else {
         this.remainingDistance = remainingDistance;
         this.percentage = percentage;
      }
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof BatteryInfo)) {
         return false;
      } else {
         BatteryInfo other = (BatteryInfo)o;
         return this.remainingDistance.equals(other.getRemainingDistance()) && this.percentage == other.getPercentage();
      }
   }

   @Override
   public final int hashCode() {
      int distanceHash = this.remainingDistance.hashCode();
      // The int arithmetic wraps silently. With a distance hash of 0 the product is -721379959,
      // and percentage is then XORed into its low bits.
      return (distanceHash ^ 1000003) * 1000003 ^ this.percentage;
   }

   @Override
   public final int getPercentage() {
      return this.percentage;
   }

   @Override
   public final AddressInfo getRemainingDistance() {
      return this.remainingDistance;
   }

   @Override
   public final String toString() {
      String distanceText = String.valueOf(this.remainingDistance);
      int percentage = this.percentage;
      StringBuilder builder = new StringBuilder();
      builder.append("BatteryInfo{remainingDistance=");
      builder.append(distanceText);
      builder.append(", percentage=");
      builder.append(percentage);
      builder.append("}");
      return builder.toString();
   }
}
