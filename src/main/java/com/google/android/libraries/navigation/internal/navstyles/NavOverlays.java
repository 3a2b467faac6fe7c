/*
 * Builds overlay icons from raw resources: a method that makes a day/night alternate-route pair on
 * demand, and two static icons created when the class initializes.
 */
package com.google.android.libraries.navigation.internal.navstyles;

import com.google.android.libraries.navigation.internal.drawing.DrawableProvider;
import com.google.android.libraries.navigation.internal.guidanceres.NavRaw;
import com.google.android.libraries.navigation.internal.icons.IconCombiner;
import com.google.android.libraries.navigation.internal.icons.MarkerIconBuilder;
import com.google.android.libraries.navigation.internal.nightmode.NightMode;
import com.google.android.libraries.navigation.internal.theme.ThemeVariant;

public final class NavOverlays {

  /**
   * Returns the day/night pair of the default layer icon.
   */
  public static final DrawableProvider createDefaultLayers() {
    // Both icons use ThemeVariant.DAY; the night look comes from the separate Night raw resource,
    // and the pair goes to NightMode.dayNight.
    return NightMode.dayNight(
        MarkerIconBuilder.create(NavRaw.icQuAlternateRouteV2, ThemeVariant.DAY),
        MarkerIconBuilder.create(NavRaw.icQuAlternateRouteV2Night, ThemeVariant.DAY));
  }

  /**
   * Reading either field first triggers the static block, so every MarkerIconBuilder.create call
   * in it runs then.
   */
  public static final DrawableProvider primaryLayers;

  public static final DrawableProvider secondaryLayers;

  static {
    // The thumb-up day/night pair is wrapped by IconCombiner.combine before being stored.
    primaryLayers =
        IconCombiner.combine(
            NightMode.dayNight(
                MarkerIconBuilder.create(NavRaw.icQuThumbUpV2, ThemeVariant.DAY),
                MarkerIconBuilder.create(NavRaw.icQuThumbUpV2Night, ThemeVariant.DAY)));
    // The icons built here without keeping the result are still created at class load.
    MarkerIconBuilder.create(NavRaw.nightLayerFirst, ThemeVariant.NIGHT);
    MarkerIconBuilder.create(NavRaw.nightLayerSecond, ThemeVariant.NIGHT);
    // The badge icon is stored directly, with no night counterpart and no combining.
    secondaryLayers = MarkerIconBuilder.create(NavRaw.navigationPopupGenericBadge, ThemeVariant.DAY);
    MarkerIconBuilder.create(NavRaw.pegmanWeightlift, ThemeVariant.DAY);
    MarkerIconBuilder.create(NavRaw.androidAutoPromoImage, ThemeVariant.DAY);
    MarkerIconBuilder.create(NavRaw.chevron, ThemeVariant.DAY);
  }
}
