/*
 * Gives the directions-maneuver callout fixed bitmap styles: the primary-group and title handles
 * are looked up once from the factory at construction and returned unchanged afterwards. The
 * maneuver icon is the only per-call result, built by the inherited createDescriptor with
 * BoolRefs.maneuverIcon.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.bools.BoolRefs;
import com.google.android.libraries.navigation.internal.polyline.LegendStyle;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg2;
import com.google.android.libraries.navigation.internal.styledline.BitmapFactory2;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;

public final class DirectionsManeuverCalloutStyle extends CalloutStyle2 {
    private final BitmapHandle primaryGroupStyle;
    private final BitmapHandle titleStyle;

    public DirectionsManeuverCalloutStyle(BitmapFactory2 bitmapStyleFactory, Resources resources, boolean useBackgroundFrame) {
        // The superclass receives the factory, resources and frame flag first; the two legend
        // lookups then use the same factory.
        super(bitmapStyleFactory, resources, useBackgroundFrame);
        primaryGroupStyle = bitmapStyleFactory.getStyle(LegendStyle.LEGEND_STYLE_DIRECTIONS_MANEUVER_CALLOUT_PRIMARY_GROUP);
        titleStyle = bitmapStyleFactory.getStyle(LegendStyle.LEGEND_STYLE_DIRECTIONS_MANEUVER_CALLOUT_TITLE);
    }

    @Override
    public final BitmapHandle createCallout(boolean useFrameColor) {
        return primaryGroupStyle;
    }

    @Override
    public final BitmapHandle createManeuverIcon(RouteLeg2 transition) {
        return createDescriptor(transition, BoolRefs.maneuverIcon);
    }

    @Override
    public final BitmapHandle createTitle(boolean useFrameColor) {
        return titleStyle;
    }
}
