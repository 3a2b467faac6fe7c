/*
 * Builds a new LocationSettingsChecker on each create call, returned as a plain Object for
 * Factory.
 */
package com.google.android.libraries.navigation.internal.location5;

import com.google.android.libraries.navigation.internal.inject.Factory;

/** Creates {@link LocationSettingsChecker} instances. */
public final class ObjectFactory implements Factory {

  @Override
  public final Object create() {
    return new LocationSettingsChecker();
  }
}
