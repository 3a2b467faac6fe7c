/*
 * Abstract value type that pairs a battery percentage with an AddressInfo for the remaining
 * distance; create always returns a BatteryInfoImpl.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.navigation.internal.routing2.AddressInfo;

public abstract class BatteryInfo {
   public static BatteryInfo create(AddressInfo remainingDistance, int percentage) {
      return new BatteryInfoImpl(remainingDistance, percentage);
   }

   public abstract int getPercentage();

   public abstract AddressInfo getRemainingDistance();
}
