/*
 * Names seven text-appearance style IDs, each equal to its R.style value. A style ID is applied
 * with TextView.setTextAppearance, which sets the text attributes the style defines, such as size,
 * color or typeface, and leaves the others unchanged.
 */
package com.google.android.libraries.navigation.internal.guidanceres;

import com.google.android.libraries.navigation.R;

/**
 * Constants for the navigation styles.
 */
public final class NavStyles {

  public static final int navBoldTextAppearance =
      R.style.NavBoldTextAppearance;

  public static final int navQuSubheadTextAppearance =
      R.style.NavQuSubheadTextAppearance;
  public static final int navQuTitleTextAppearance =
      R.style.NavQuTitleTextAppearance;
  public static final int navQuTitle2TextAppearance =
      R.style.NavQuTitle2TextAppearance;
  public static final int navQuSubhead2TextAppearance =
      R.style.NavQuSubhead2TextAppearance;
  public static final int navQuBody1TextAppearance =
      R.style.NavQuBody1TextAppearance;

  public static final int navSpeedometerTextAppearance = R.style.NavSpeedometerTextAppearance;
}
