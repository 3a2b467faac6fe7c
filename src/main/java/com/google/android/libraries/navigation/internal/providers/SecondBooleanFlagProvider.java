/*
 * Turns the delegate's getFlagB() result into an injectable Supplier<Boolean> through
 * ProvidesUtil.wrap in the static method. Calling get() on an instance always throws
 * NoSuchMethodError, so only the static path yields a value.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.rb.NavigationDelegate;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.ProvidesUtil;

public final class SecondBooleanFlagProvider implements Factory<Supplier<Boolean>> {
  public static Supplier<Boolean> provideSecondBooleanFlag(NavigationDelegate delegate) {
    return ProvidesUtil.wrap(delegate.getFlagB());
  }

  @Override
  public Supplier<Boolean> get() {
    throw new NoSuchMethodError();
  }
}
