/*
 * Re-exports one array resource ID from the generated R class under a camelCase field name.
 */
package com.google.android.libraries.navigation.internal.resources5;

import com.google.android.libraries.navigation.R;

/** Array resource IDs. */
public final class ArrayIds {
  public static final int calloutAlphabeticLabels =
      R.array.CALLOUT_ALPHABETIC_LABELS;
}
