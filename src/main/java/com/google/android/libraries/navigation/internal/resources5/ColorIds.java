/*
 * Re-exports one color resource ID from the generated R class under a camelCase field name.
 */
package com.google.android.libraries.navigation.internal.resources5;

import com.google.android.libraries.navigation.R;

/** Color resource IDs. */
public final class ColorIds {
  public static final int calloutNightmodeBackground =
      R.color.callout_nightmode_background;
}
