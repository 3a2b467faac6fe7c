/*
 * Supplies a StyleSet from the delegate's getSpeedModel() through ProvidesUtil.wrap, through the
 * static method only; the instance get() always throws NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.rb.NavigationDelegate;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.ProvidesUtil;
import com.google.android.libraries.navigation.internal.styletables.StyleSet;

public final class StyleSetProvider implements Factory<StyleSet> {
  public static StyleSet provideStyleSet(NavigationDelegate delegate) {
    return ProvidesUtil.wrap(delegate.getSpeedModel());
  }

  @Override
  public StyleSet get() {
    throw new NoSuchMethodError();
  }
}
