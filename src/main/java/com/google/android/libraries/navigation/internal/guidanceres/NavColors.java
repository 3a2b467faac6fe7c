/*
 * Names two color resource IDs; each is an ID, not a color, so callers resolve it through a
 * Context or Resources.
 */
package com.google.android.libraries.navigation.internal.guidanceres;

import com.google.android.libraries.navigation.R;

/** Constants for colors used in the navigation. */
public final class NavColors {

  public static final int secondaryTextColor = R.color.navigation_secondary_text;
  public static final int notificationBackgroundColor =
      R.color.nav_status_notification_background;
}
