/*
 * Gathers color resource ids for the location accuracy circle and several shared palette shades
 * under short constant names.
 */
package com.google.android.libraries.navigation.internal.navresources;

import com.google.android.libraries.navigation.R;

public final class LocationColors {

  /**
   * Line and fill come paired, with a matching incognito pair below; these are ids, still to be
   * resolved through Resources.
   */
  public static final int newAccuracyLine = R.color.new_location_accuracy_line;
  public static final int newAccuracyFill = R.color.new_location_accuracy_fill;
  public static final int incognitoAccuracyLine = R.color.incognito_location_accuracy_line;
  public static final int incognitoAccuracyFill = R.color.incognito_location_accuracy_fill;
  public static final int greyWhite1000 = R.color.quantum_greywhite1000;
  public static final int grey600 = R.color.quantum_grey600;
  public static final int grey700 = R.color.quantum_grey700;
  public static final int googBlue800 = R.color.quantum_googblue800;
}
