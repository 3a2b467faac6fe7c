/*
 * Holds the route line style. It starts from builder defaults, and applyOptions rebuilds it from
 * fresh defaults, overriding only the start and end widths that are set, so earlier calls never
 * carry over. get returns the latest build.
 */
package com.google.android.libraries.navigation.internal.style3;

import com.google.android.libraries.navigation.internal.guidance.GuidanceStyles.RouteStyleSet;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.stylebuilder.RouteStyleSetBuilder;
import com.google.android.libraries.navigation.internal.styleparcel.StyleOptions;

/**
 * Supplies a route style built from {@link StyleOptions}.
 */
public class LineStyleSupplier implements Provider {

  private RouteStyleSet style
    = new RouteStyleSetBuilder().withDefaults().build();

  @Override
  public final Object get() {
    return style;
  }

  public final void applyOptions(StyleOptions so) {
    RouteStyleSetBuilder b = new RouteStyleSetBuilder().withDefaults();
    if (so.startWidth != null) {
      b.setStartWidth(so.startWidth);
    }
    if (so.endWidth != null) {
      b.setEndWidth(so.endWidth);
    }
    style = b.build();
  }

}
