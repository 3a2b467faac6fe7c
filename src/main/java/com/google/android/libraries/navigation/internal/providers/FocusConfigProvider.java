/*
 * Supplies a FocusConfig taken from the delegate's getLaneModel() and passed through
 * ProvidesUtil.wrap, through the static method only; calling get() on an instance always throws
 * NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.rb.NavigationDelegate;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.ProvidesUtil;
import com.google.android.libraries.navigation.internal.style2.FocusConfig;

public final class FocusConfigProvider implements Factory<FocusConfig> {
  public static FocusConfig provideFocusConfig(NavigationDelegate delegate) {
    return ProvidesUtil.wrap(delegate.getLaneModel());
  }

  @Override
  public FocusConfig get() {
    throw new NoSuchMethodError();
  }
}
