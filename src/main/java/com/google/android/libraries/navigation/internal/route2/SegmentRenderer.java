/*
 * Draws a route Segment as a single stroke, choosing its bitmap style from the segment's enabled
 * state and whether it is primary.
 */
package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.aag.gc_2;
import com.google.android.libraries.navigation.internal.legend.JoinType;
import com.google.android.libraries.navigation.internal.legend.LineStyle;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;
import com.google.android.libraries.navigation.internal.styledline.LayerSet;
import com.google.android.libraries.navigation.internal.renderutil.StrokeFactory;

import java.util.List;

public final class SegmentRenderer implements PolylineRenderer {
    private final RouteStyleSet styleSet;
    private final StrokeFactory strokeFactory;

    public SegmentRenderer(RouteStyleSet styleSet, StrokeFactory strokeFactory) {
        this.styleSet = styleSet;
        this.strokeFactory = strokeFactory;
    }

    @Override
    public final List<LayerSet> createPolylines(Segment segment, boolean enabled) {
        // Disabled segments always use the slow styles. Enabled segments use the primary styles if
        // primary and the stop-and-go styles otherwise.
        BitmapHandle style = enabled ? (segment.isPrimary() ? this.styleSet.getPrimaryStyles() : this.styleSet.getStopAndGoStyles()) : this.styleSet.getSlowStyles();
        // A single stroke with offsets 0, 0, no end caps and bevel joins.
        return gc_2.a(new LayerSet[] {this.strokeFactory.createStroke(segment.getPoints(), style, 0, 0, LineStyle.CapType.CAP_NONE, LineStyle.CapType.CAP_NONE, JoinType.BEVEL)});
    }
}
