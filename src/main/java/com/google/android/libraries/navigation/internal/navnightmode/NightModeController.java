/*
 * Overlay options that keep a night-mode flag and a rotation flag, report themselves collapsible,
 * and pick a fallback dimension from the device's smallest screen width.
 */
package com.google.android.libraries.navigation.internal.navnightmode;

import android.content.Context;

import com.google.android.libraries.navigation.internal.animation2.DefaultOverlayOptions;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.display.Content;
import com.google.android.libraries.navigation.internal.drawing.ConstantDimension;
import com.google.android.libraries.navigation.internal.drawing.Dimension;

public class NightModeController extends DefaultOverlayOptions {

  private boolean rotated;

  private boolean realNightMode;

  @Override
  public ViewModel2.Defaults updateForDisplay(Content screenState) {
    if (isRotatable()) {
      rotated = !rotated;
      throw new NoSuchMethodError();
    }
    return ViewModel2.Defaults.DEFAULT;
  }

  /**
   * Equal values leave the stored flag untouched and return at once.
   */
  public void setNightMode(boolean nightMode) {
    if (realNightMode != nightMode) {
      realNightMode = nightMode;
      throw new NoSuchMethodError();
    }
  }

  private static boolean isSmallScreen(Context context) {
    // The bound is inclusive: a smallest width of 360dp counts as small, 361dp does not.
    return context.getResources().getConfiguration().smallestScreenWidthDp <= 360;
  }

  @Override
  public Dimension getFallback() {
    // Small screens get a 24.0 dimension and larger ones 40.0.
    return ConstantDimension.create(isSmallScreen((Context) null) ? 24.0 : 40.0);
  }

  @Override
  public Boolean isCollapsible() {
    return true;
  }

  @Override
  public final boolean hasCustomIcon() {
    throw new NoSuchMethodError();
  }
}
