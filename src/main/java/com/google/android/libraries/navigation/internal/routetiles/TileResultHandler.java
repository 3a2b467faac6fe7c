/*
 * Completes one route segment request. On success, it turns the segment into layer sets for its
 * tile source and attaches the sink to each one. When route features apply, it also adds a transit
 * feature. Each layer is then registered with the render cache and the host's tile list under the
 * host lock. Registration stops early if the host's route options have changed since the request.
 * Each registered layer also queues an impression event on the host executor. Normal completion,
 * the early stop and failure all set the result sink to null.
 */
package com.google.android.libraries.navigation.internal.routetiles;

import com.google.android.libraries.navigation.internal.concurrent.FutureCallback;
import com.google.android.libraries.navigation.internal.concurrent.ResultSink;
import com.google.android.libraries.navigation.internal.features.TransitFeatureBuilder;
import com.google.android.libraries.navigation.internal.impression.GeoPoint;
import com.google.android.libraries.navigation.internal.logging.Event;
import com.google.android.libraries.navigation.internal.ms.EventBuilder;
import com.google.android.libraries.navigation.internal.directions3.RouteOptions;
import com.google.android.libraries.navigation.internal.routing2.Badge;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.routing3.TripInfo;
import com.google.android.libraries.navigation.internal.segments.SegmentBase;
import com.google.android.libraries.navigation.internal.segments.TileSource;
import com.google.android.libraries.navigation.internal.settings.NavigationSettings;
import com.google.android.libraries.navigation.internal.styledline.LayerSet;
import com.google.android.libraries.navigation.internal.styledline.RenderCache;
import com.google.android.libraries.navigation.internal.styledline.Sink;
import com.google.android.libraries.navigation.internal.util.Clock2;
import com.google.android.libraries.navigation.internal.transit.TransitDetails;
import com.google.android.libraries.navigation.internal.updates.RouteUpdate;
import com.google.android.libraries.navigation.internal.visual.ElementType;

import java.util.Iterator;
import java.util.List;

final class TileResultHandler implements FutureCallback {
    private final TileSource tileSource;
    private final boolean selected;
    private final RouteLeg routeLeg;
    private final Sink sink;
    private final RouteOptions routeOptions;
    private final ResultSink resultSink;
    private final RenderCache renderCache;
    private final TileHost host;

    private final void onSegmentLoaded(SegmentBase segmentBase) {
        List<LayerSet> layers = segmentBase.createLayers(this.tileSource, this.selected);
        TripInfo tripInfo = this.routeLeg.tripInfo;
        // Trips with a personalized badge log their impressions as the personalized route element
        // type.
        boolean z = tripInfo != null && tripInfo.hasBadge(Badge.BadgeType.BADGE_PERSONALIZED);
        Iterator<LayerSet> it = layers.iterator();
        while (true) {
            if (!it.hasNext()) {
                // All layers are now registered, so the sink is completed; the first request to
                // get here marks the host initialized.
                this.resultSink.set(null);
                if (!this.host.initialized) {
                    this.host.initialized = true;
                    return;
                }
                return;
            }
            LayerSet next = it.next();
            Sink sink = this.sink;
            if (sink != null) {
                next.setSink(sink);
            }
            // A transit feature is added only when route features are enabled, the travel mode is
            // not transit, this leg is selected, and the route is navigation or preview or has
            // traffic available.
            if (this.host.settingsProvider.getSettings().routeConfig.routeFeaturesEnabled && this.tileSource.getTravelMode() != NavigationSettings.TRANSIT && this.selected && (this.routeOptions.isNavigation() || this.routeOptions.isPreview() || this.routeLeg.getTraffic().isAvailable())) {
                TileHost tileHost = this.host;
                Clock2 clock2 = tileHost.clock;
                RouteLeg routeLeg = this.routeLeg;
                float f = this.tileSource.getScale();
                RouteUpdate routeUpdate = tileHost.routeUpdate;
                // Passes the host's current transit details when it holds a route update,
                // otherwise null.
                next.addFeature(TransitFeatureBuilder.create(clock2, routeLeg, f, routeUpdate != null ? (TransitDetails) routeUpdate.getValue() : null));
            }
            synchronized (this.host.lock) {
                // A newer route state replaced the one this request was made for.
                if (this.routeOptions != this.host.state.routeOptions) {
                    this.resultSink.set(null);
                    return;
                } else {
                    this.renderCache.add(next);
                    this.host.tiles.add(next);
                }
            }
            final TileHost tileHost2 = this.host;
            final boolean z2 = z;
            tileHost2.executor.execute(() -> {
                EventBuilder eventBuilder = tileHost2.eventLogger.getEventBuilder();
                GeoPoint.Builder builder = GeoPoint.builder();
                builder.type = z2 ? ElementType.PERSONALIZED_ROUTE : ElementType.ROUTE;
                Event event = eventBuilder.create(builder.build());
                if (event != null) {
                    // Only non-null events are stored, keyed by the hash of the layer's key.
                    tileHost2.events.put(next.getKey().hashCode(), event);
                }
            });
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result must be a SegmentBase.
        onSegmentLoaded((SegmentBase) obj);
    }

    /**
     * Failures complete the result sink without a value so waiters are released.
     */
    @Override
    public final void onFailure(Throwable th) {
        this.resultSink.set(null);
    }

    public TileResultHandler(TileHost tileHost, TileSource tileSource, boolean z, RouteLeg routeLeg, Sink sink, RouteOptions routeOptions, ResultSink resultSink, RenderCache renderCache) {
        this.host = tileHost;
        this.tileSource = tileSource;
        this.selected = z;
        this.routeLeg = routeLeg;
        this.sink = sink;
        this.routeOptions = routeOptions;
        this.resultSink = resultSink;
        this.renderCache = renderCache;
    }
}
