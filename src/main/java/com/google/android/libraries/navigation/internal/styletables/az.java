/*
 * Placement outcomes for a ba_2 entry. ba_2.h counts the first four values as placed and REPRESSED
 * and TRUMPED as not.
 */
package com.google.android.libraries.navigation.internal.styletables;

public enum az {
   PLACED_FULLY,
   SECONDARY_HIDDEN,
   TERTIARY_HIDDEN,
   SECONDARY_AND_TERTIARY_HIDDEN,
   REPRESSED,
   TRUMPED;
}
