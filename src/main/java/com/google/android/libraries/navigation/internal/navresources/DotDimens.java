/*
 * Exposes the location dot's desired-width dimension id as a constant outside the R class.
 */
package com.google.android.libraries.navigation.internal.navresources;

import com.google.android.libraries.navigation.R;

/**
 * Dot resource id's and dimensions.
 */
public final class DotDimens {
  public static final int mylocationBlueDotDesiredWidthDp = R.dimen.mylocation_blue_dot_desired_width_dp;
}
