/*
 * Integer constants for the two stroke modes; passing MODE_POINT_SPRITE to StrokeShaderBuilder
 * switches it to simple mode.
 */
package com.google.android.libraries.navigation.internal.mapcontrol;

public final class StrokeModes {

  public static final int MODE_LINE = 1;
  public static final int MODE_POINT_SPRITE = 2;

  private static final int[] MODES = buildModes();

  private static int[] buildModes() {
    return new int[] {MODE_LINE, MODE_POINT_SPRITE};
  }

}
