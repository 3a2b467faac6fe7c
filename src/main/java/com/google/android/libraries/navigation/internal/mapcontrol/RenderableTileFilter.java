/*
 * A predicate over label features. It rejects a null or hidden label, then a label that fails the
 * query's criteria check, and keeps the rest only if their render state reports them renderable.
 */
package com.google.android.libraries.navigation.internal.mapcontrol;

import com.google.android.libraries.geo.mapcore.api.model.LatLngs;
import com.google.android.libraries.navigation.internal.labels2.LabelFeature;
import com.google.android.libraries.navigation.internal.polyline.AnimationRequest;
import com.google.android.libraries.navigation.internal.polyline.FeatureQuery;
import com.google.android.libraries.navigation.internal.style2.CriteriaMatcher;

final class RenderableTileFilter implements com.google.android.libraries.navigation.internal.aae.ay {
    private final FeatureQuery renderState;

    private final boolean matches(LabelFeature label) {
        if (label == null) return false;
        if (label.isHidden()) return false;
        // The criteria check is skipped only when the label's LatLng is empty and is the same
        // object as the query's featureId. This compares references, not values.
        if (!LatLngs.isEmptyLatLng(label.getLatLng())
                || this.renderState.featureId != label.getLatLng()) {
            if (!CriteriaMatcher.matchesCriteria(label.getFeature().indices,
                    this.renderState.animationRequest == null ? AnimationRequest.DEFAULT_INSTANCE : this.renderState.animationRequest)) {
                return false;
            }
        }
        return label.getRenderState().isRenderable();
    }

    @Override
    public final boolean a(Object o) {
        return matches((LabelFeature) o);
    }

    public RenderableTileFilter(FeatureQuery renderState) {
        this.renderState = renderState;
    }
}
