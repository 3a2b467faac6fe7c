package com.google.android.libraries.navigation.internal.restrictions;

/** Shared factory instances of this package. */
public final class Factories {

  /**
   * A single shared factory, while each create() call still returns a new state.
   */
  public static final PlateRestrictionStateFactory factory = new PlateRestrictionStateFactory();

}
