/*
 * Handles a successfully loaded feature for one route mode. It posts a marker event at the
 * feature's location for that mode's leg to the content's marker sink, then optimization flags for
 * the same leg to the content's optimization sink.
 */
package com.google.android.libraries.navigation.internal.routecallout;

import com.google.android.libraries.navigation.internal.callout.RouteMode;
import com.google.android.libraries.navigation.internal.events2.MarkerEventFactory;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.segments.OptimizationFlags;
import com.google.android.libraries.navigation.internal.styledline.AbstractSink;
import com.google.android.libraries.navigation.internal.styledline.Feature2;

final class FeatureEventHandler extends AbstractSink {
    private final Content content;
    private final RouteMode routeMode;

    public FeatureEventHandler(Content content, RouteMode routeMode) {
        this.content = content;
        this.routeMode = routeMode;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result must be a Feature2; any other type fails the cast with a ClassCastException.
        Feature2 feature2 = (Feature2) obj;
        RouteLeg routeLeg = this.routeMode.leg;
        this.content.markerSink.post(MarkerEventFactory.INSTANCE.create(feature2.getLocation(), routeLeg));
        this.content.optimizationSink.post(new OptimizationFlags(routeLeg));
    }
}
