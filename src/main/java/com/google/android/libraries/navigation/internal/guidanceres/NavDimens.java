/*
 * Names five dimension resource IDs, each equal to its R.dimen value. An ID is not a size;
 * Resources.getDimensionPixelSize or getDimension converts it to pixels for the current screen
 * density.
 */
package com.google.android.libraries.navigation.internal.guidanceres;

import com.google.android.libraries.navigation.R;

/**
 * Constants for dimensions used in the navigation.
 */
public final class NavDimens {

  /**
   * Nothing in this class picks between the Land and Port fields, so the caller must choose the
   * pair for the current orientation.
   */
  public static final int headerHeightLand = R.dimen.navigation_header_height_land;
  public static final int headerHeightPort = R.dimen.navigation_header_height_port;
  public static final int headerWithGrippyHeightLand =
      R.dimen.navigation_header_with_grippy_height_land;
  public static final int headerWithGrippyHeightPort =
      R.dimen.navigation_header_with_grippy_height_port;
  public static final int compassEndPadding = R.dimen.nav_compass_end_padding;
}
