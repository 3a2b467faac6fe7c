/*
 * Re-exports two plurals resource IDs, which callers pass with a count to
 * Resources.getQuantityString.
 */
package com.google.android.libraries.navigation.internal.resources5;

import com.google.android.libraries.navigation.R;

/** Plural resource IDs. */
public final class PluralIds {
  public static final int compassAccessibilityBearing =
      R.plurals.COMPASS_ACCESSIBILITY_BEARING;

  public static final int transitNumStops =
      R.plurals.TRANSIT_NUM_STOPS;
}
