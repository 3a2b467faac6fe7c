/*
 * Supplies the fixed counters name string "NAVIGATION_SDK_COUNTERS" on every get(), with no inputs
 * or state.
 */
package com.google.android.libraries.navigation.internal.dispatch;

import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;

public final class CountersNameFactory implements Factory {
  private static String getCountersName() {
    // The constant goes through ProvidesUtil.checkNotNull in the same way as built values.
    return ProvidesUtil.checkNotNull("NAVIGATION_SDK_COUNTERS");
  }

  @Override
  public final Object get() {
    return getCountersName();
  }
}
