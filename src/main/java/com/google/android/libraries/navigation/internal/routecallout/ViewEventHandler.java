/*
 * Reacts to a loaded feature for a step snapshot by turning it into an entity POI and posting
 * events through the route callout layer. For snapshots that are not transit-only, it posts a
 * marker event at the feature's location and optimization flags for the layer's route. For
 * transit-only snapshots, it posts a camera update on the POI when the incident type is visible.
 */
package com.google.android.libraries.navigation.internal.routecallout;

import com.google.android.libraries.navigation.internal.clickablepoi.EntityPoi;
import com.google.android.libraries.navigation.internal.events2.CameraUpdate;
import com.google.android.libraries.navigation.internal.events2.MarkerEventFactory;
import com.google.android.libraries.navigation.internal.routing2.IncidentType;
import com.google.android.libraries.navigation.internal.segments.OptimizationFlags;
import com.google.android.libraries.navigation.internal.styledline.AbstractSink;
import com.google.android.libraries.navigation.internal.styledline.Feature2;

final class ViewEventHandler extends AbstractSink {
    private final StepSnapshot snapshot;
    private final RouteCalloutLayer layer;

    @Override
    public final void onSuccess(Object obj) {
        Feature2 feature2 = (Feature2) obj;
        EntityPoi fromEntityProto = EntityPoi.fromEntityProto(this.snapshot.schedule, this.snapshot.entity, feature2.getEntityRef());
        // Nothing is posted when no POI can be built from the snapshot's schedule, its entity and
        // the feature's entity reference.
        if (fromEntityProto != null) {
            StepSnapshot stepSnapshot = this.snapshot;
            if (!stepSnapshot.transitOnly) {
                RouteCalloutLayer.getHost(this.layer).post(MarkerEventFactory.INSTANCE.create(feature2.getLocation(), RouteCalloutLayer.getRoute(this.layer)));
                RouteCalloutLayer.getViewport(this.layer).post(new OptimizationFlags(RouteCalloutLayer.getRoute(this.layer)));
                return;
            }
            IncidentType forNumber = IncidentType.forNumber(stepSnapshot.schedule.incidentTypeValue);
            // Unknown incident type numbers fall back to INCIDENT_OTHER before the visibility
            // check.
            if (forNumber == null) {
                forNumber = IncidentType.INCIDENT_OTHER;
            }
            if (RouteCalloutLayer.isVisibleType(forNumber)) {
                RouteCalloutLayer.getHost(this.layer).post(new CameraUpdate(fromEntityProto, "", ""));
            }
        }
    }

    public ViewEventHandler(RouteCalloutLayer routeCalloutLayer, StepSnapshot stepSnapshot) {
        this.layer = routeCalloutLayer;
        this.snapshot = stepSnapshot;
    }
}
