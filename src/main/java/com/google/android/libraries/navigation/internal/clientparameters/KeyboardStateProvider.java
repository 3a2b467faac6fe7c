/*
 * Factory yielding the KeyboardState of a NavigationContext. Each get() asks the injected provider
 * for the context again, reads getKeyboardState and returns it after ProvidesUtil.wrap, so every
 * call reflects whatever context the provider hands out at that moment.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.navconfig2.KeyboardState;

public final class KeyboardStateProvider implements Factory {
  private final Provider<NavigationContext> source;

  private KeyboardStateProvider(Provider<NavigationContext> source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    return build();
  }

  private static KeyboardState extractKeyboardState(NavigationContext instance) {
    return ProvidesUtil.wrap(instance.getKeyboardState());
  }

  /**
   * The constructor is private, so this static method is the only way to build an instance.
   */
  public static KeyboardStateProvider create(Provider<NavigationContext> source) {
    return new KeyboardStateProvider(source);
  }

  private final KeyboardState build() {
    return extractKeyboardState(source.get());
  }
}
