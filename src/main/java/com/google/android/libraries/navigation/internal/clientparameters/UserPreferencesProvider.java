/*
 * Factory yielding the UserPreferences of a NavigationContext. Every get() asks the injected
 * provider for the context, reads getUserPreferences and returns it after ProvidesUtil.wrap, so a
 * change in the provided context shows up on the next call.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.placeevents.UserPreferences;

public final class UserPreferencesProvider implements Factory {
  private final Provider<NavigationContext> source;

  private UserPreferencesProvider(Provider<NavigationContext> source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    return build();
  }

  private static UserPreferences extractUserPreferences(NavigationContext instance) {
    return ProvidesUtil.wrap(instance.getUserPreferences());
  }

  /**
   * With a private constructor, this static method is the only way to build the factory.
   */
  public static UserPreferencesProvider create(Provider<NavigationContext> source) {
    return new UserPreferencesProvider(source);
  }

  private final UserPreferences build() {
    return extractUserPreferences(source.get());
  }
}
