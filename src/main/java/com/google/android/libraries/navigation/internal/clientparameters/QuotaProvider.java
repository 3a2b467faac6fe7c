/*
 * Holds a static extractor that reads the Quota from a NavigationContext and passes it through
 * ProvidesUtil.wrap.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.navconfig2.Quota;

public final class QuotaProvider implements Factory {
  // Instances yield no value.
  @Override
  public final Object get() {
    throw new NoSuchMethodError();
  }

  /**
   * Callers use this static method directly, since get() throws instead of supplying a value.
   */
  public static Quota extractQuota(NavigationContext instance) {
    return ProvidesUtil.wrap(instance.getQuota());
  }
}
