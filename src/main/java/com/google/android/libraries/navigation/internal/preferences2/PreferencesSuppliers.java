/*
 * Converts an optional SharedPreferences into an optional supplier of it, keeping presence
 * unchanged.
 */
package com.google.android.libraries.navigation.internal.preferences2;

import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.Supplier;

public class PreferencesSuppliers {
  public static Optional<Supplier<SharedPreferences>> toOptionalSupplier(
      Optional<SharedPreferences> optional) {
    // The lambda captures the present Optional and calls get() on it at each supply.
    if(optional.isPresent()) return Optional.of((Supplier<SharedPreferences>) () -> optional.get());
    // One shared absent instance serves every element type through the raw-type cast.
    return (Optional<Supplier<SharedPreferences>>) (Optional) Absent.INSTANCE;
  }
}
