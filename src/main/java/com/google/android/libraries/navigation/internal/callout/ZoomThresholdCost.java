/*
 * Scorer whose result depends only on the camera zoom in the given CalloutState;
 * RouteFilter.createWithOptions adds it as a gate only when isViewport is false.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.polyline.Placement;
import com.google.android.libraries.navigation.internal.styledline.Label;
import com.google.android.libraries.navigation.internal.callout2.CalloutState;
import com.google.android.libraries.navigation.internal.callout2.Scorer;

public final class ZoomThresholdCost implements Scorer {
    // Scores 1 below zoom level 15, otherwise 0.
    @Override // com.google.android.libraries.navigation.internal.callout2.Scorer
    public final float getZoomFactor(Label label, CalloutState state, LatLng2 point, Placement.Alignment2 alignment) {
        // The comparison is strict: zoom 14.9 gives 1.0, exactly 15.0 gives 0.0. The label, point
        // and alignment are not read.
        return state.camera.getPosition().zoom < 15.0f ? 1.0f : 0.0f;
    }
}
