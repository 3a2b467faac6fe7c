/*
 * Factory whose create returns a new PlateRestrictionState on every call, typed as Object.
 */
package com.google.android.libraries.navigation.internal.restrictions;

import com.google.android.libraries.navigation.internal.inject.Factory;

/** Creates {@link PlateRestrictionState}. */
public final class PlateRestrictionStateFactory implements Factory {

  @Override
  public final Object create() {
    return new PlateRestrictionState();
  }
}
