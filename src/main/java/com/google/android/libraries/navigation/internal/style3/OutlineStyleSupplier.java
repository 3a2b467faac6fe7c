/*
 * Holds the maneuver banner style. Each applyOptions call rebuilds it from builder defaults, so
 * get returns the defaults plus only the colors set in the latest options.
 */
package com.google.android.libraries.navigation.internal.style3;

import com.google.android.libraries.navigation.internal.guidance.GuidanceStyles.ManeuverBanner;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.stylebuilder.ManeuverBannerBuilder;
import com.google.android.libraries.navigation.internal.styleparcel.StyleOptions;

/**
 * Supplies a maneuver banner style built from {@link StyleOptions}.
 */
public class OutlineStyleSupplier implements Provider {

  private ManeuverBanner style
    = new ManeuverBannerBuilder().withDefaults().build();

  @Override
  public final Object get() {
    return style;
  }

  /**
   * Each non-null color is written to two builder slots whose flags differ only in the second
   * argument. The first flag is true for the primary pair, the fourth is true for the stroke pair,
   * and the third is always true.
   */
  public final void applyOptions(StyleOptions so) {
    ManeuverBannerBuilder b = new ManeuverBannerBuilder().withDefaults();
    if (so.primaryColor != null) {
      b.setColor(true, false, true, false, so.primaryColor);
      b.setColor(true, true, true, false, so.primaryColor);
    }
    if (so.secondaryColor != null) {
      b.setColor(false, false, true, false, so.secondaryColor);
      b.setColor(false, true, true, false, so.secondaryColor);
    }
    if (so.primaryStrokeColor != null) {
      b.setColor(true, false, true, true, so.primaryStrokeColor);
      b.setColor(true, true, true, true, so.primaryStrokeColor);
    }
    if (so.secondaryStrokeColor != null) {
      b.setColor(false, false, true, true, so.secondaryStrokeColor);
      b.setColor(false, true, true, true, so.secondaryStrokeColor);
    }
    style = b.build();
  }

}
