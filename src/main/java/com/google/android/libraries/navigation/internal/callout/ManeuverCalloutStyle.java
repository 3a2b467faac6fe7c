/*
 * Maneuver callout style that draws icons in the maneuver icon color and uses the maneuver legend
 * styles for expanded callouts and titles only.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.polyline.LegendStyle;
import com.google.android.libraries.navigation.internal.polyline.Placement.Alignment2;
import com.google.android.libraries.navigation.internal.res.BoolRefs;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg2;
import com.google.android.libraries.navigation.internal.styledline.BitmapFactory2;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;

/** Callout style for the maneuver callouts. */
public final class ManeuverCalloutStyle extends CalloutStyle2 {
  /**
   * Three alignments, all along the top edge: top-right, top and top-left.
   */
  public static final ImmutableList<Alignment2> calloutPositions =
      ImmutableList.of(Alignment2.TOP_RIGHT, Alignment2.TOP, Alignment2.TOP_LEFT);

  public ManeuverCalloutStyle(
      BitmapFactory2 descriptors,
      Resources resources,
      boolean nightMode) {
    super(descriptors, resources, nightMode);
  }

  @Override
  public BitmapHandle createManeuverIcon(RouteLeg2 maneuver) {
    // The rendered handle goes into the base class list, so release() frees it.
    return createDescriptor(maneuver, BoolRefs.maneuverIconColor);
  }

  @Override
  public BitmapHandle createCallout(boolean expanded) {
    if (expanded) {
      // This handle comes straight from the factory and is not recorded in the list that release()
      // walks.
      return descriptorFactory.fromLegendStyle(LegendStyle.LEGEND_STYLE_MANEUVER_CALLOUT);
    }
    // Collapsed callouts get null, so callers must check the result before using it.
    return null; // no collapsed style
  }

  @Override
  public BitmapHandle createTitle(boolean expanded) {
    if (expanded) {
      return descriptorFactory.fromLegendStyle(LegendStyle.LEGEND_STYLE_MANEUVER_CALLOUT_TITLE);
    }
    return null; // no collapsed style
  }
}
