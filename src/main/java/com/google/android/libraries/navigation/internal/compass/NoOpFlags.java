/*
 * Feature flags whose four queries each return a boxed false, so callers see every feature as off,
 * unsupported, not allowed and not required.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.internal.flags.FeatureFlags;

/**
 * {@link FeatureFlags} which returns default (false) values.
 */
public final class NoOpFlags implements FeatureFlags {
  @Override
  public final Boolean isEnabled() {
      return false;
  }

  @Override
  public final Boolean isSupported() {
      return false;
  }

  @Override
  public final Boolean isAllowed() {
      return false;
  }

  @Override
  public final Boolean isRequired() {
      return false;
  }
}
