/*
 * Creates point, line and callout labels from LabelFeatures, forwarding each request to one of
 * three sub-factories. Each request also carries shared state: a StyleSet, two LabelCaches, a
 * RankingSource and Resources. The static create method builds the style set and both caches from
 * the two RenderConfigs. Callout labels draw from the secondary cache, while point and line labels
 * use the primary one. Every create call is wrapped in a named trace section.
 */
package com.google.android.libraries.navigation.internal.labels2;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.styledline.Label;
import com.google.android.libraries.navigation.internal.ja.CacheManager;
import com.google.android.libraries.navigation.internal.collision.CollisionState;
import com.google.android.libraries.navigation.internal.collision.LabelCache;
import com.google.android.libraries.navigation.internal.filtering.LabelFilter;
import com.google.android.libraries.navigation.internal.listeners.ListenerHost;
import com.google.android.libraries.navigation.internal.polyline.CapStyle;
import com.google.android.libraries.navigation.internal.mapdata.Feature2;
import com.google.android.libraries.navigation.internal.polyline.Placement;
import com.google.android.libraries.navigation.internal.metrics.MetricSink;
import com.google.android.libraries.navigation.internal.ranking.RankingSource;
import com.google.android.libraries.navigation.internal.icon.RenderCache;
import com.google.android.libraries.navigation.internal.styling.StyleSet;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;

import render.RenderConfig;
import app.render.SizedSource;

public final class LabelFactory {
    private final Resources resources;
    private final StyleSet styleSet;
    private final LabelCache primaryCache;
    private final LabelCache secondaryCache;
    /**
     * Starts null and is read at each create call, so a value assigned here reaches only labels
     * made afterwards.
     */
    public ListenerHost.LocationSource owner;
    private final RankingSource collisionDetector;
    private final LabelLayout pointFactory;
    private final CalloutFactory calloutFactory;
    private final LineLabel.LineLabelFactory lineFactory;

    private LabelFactory(
            CacheManager cacheManager,
            Resources resources,
            StyleSet styleSet,
            LabelCache primaryCache,
            LabelCache secondaryCache,
            ListenerHost.LocationSource origin,
            RenderOpConverter engine,
            LabelStateListener updateHandler,
            RankingSource collisionDetector) {
        this.resources = resources;
        this.styleSet = styleSet;
        this.primaryCache = primaryCache;
        this.secondaryCache = secondaryCache;
        this.owner = null;
        this.collisionDetector = collisionDetector;
        // Only the point factory receives the converter and the state listener; the callout and
        // line factories get just the cache manager.
        this.pointFactory = new LabelLayout(cacheManager, engine, updateHandler);
        this.calloutFactory = new CalloutFactory(cacheManager);
        this.lineFactory = new LineLabel.LineLabelFactory(cacheManager);
    }

    /**
     * Anchor position, anchor count, rotation and alignment pass through unchanged, along with the
     * collision detector, style set, owner and resources.
     */
    public final CalloutLabel createCalloutLabel(
            LabelFeature mapFeature,
            Feature2.AnchorPosition anchorPosition,
            int numAnchors,
            float rotation,
            Placement.Alignment2 alignment,
            CollisionState collisionState,
            Label dynamicLabel) {
        // try-with-resources closes the trace section even when the sub-factory throws.
        try (TraceSection trace = Trace.begin("LabelFactory.createCalloutLabel")) {
            // Callouts use the secondary cache, whose Boolean supplier is FALSE_SUPPLIER.
            return calloutFactory.create(mapFeature, anchorPosition, numAnchors, rotation, secondaryCache, collisionDetector, styleSet, owner, resources, alignment, collisionState, dynamicLabel);
        }
    }

    /**
     * index and count come from the caller; index is boxed before the call.
     */
    public final LineLabel createLineLabel(LabelFeature labelFeature, CollisionState collisionState, int index, int count, SizedSource bearingProvider, DrawState drawState) {
        try (TraceSection trace = Trace.begin("LabelFactory.createLineLabel")) {
            LineLabel.LineLabelFactory lineLabelFactory = lineFactory;
            Integer idx = Integer.valueOf(index);
            CapStyle capStyle = labelFeature.getFeature().capStyle;
            // A feature without a capStyle falls back to CapStyle.DEFAULT_INSTANCE, so the line
            // factory never receives null for it here.
            return lineLabelFactory.create(drawState, labelFeature, idx, capStyle == null ? CapStyle.DEFAULT_INSTANCE : capStyle, count, bearingProvider, collisionState, collisionDetector, styleSet, primaryCache, owner);
        }
    }

    public final LabelHandle createPointLabel(LabelFeature mapFeature,
                                              CollisionState labelHandle,
                                              int idx,
                                              int numTextLabels,
                                              boolean isHighPriority,
                                              boolean secondaryOption) {
        try (TraceSection trace = Trace.begin("LabelFactory.createPointLabel")) {
            // Unlike line labels, point labels also receive Resources and the high-priority and
            // secondary-option flags.
            return pointFactory.create(mapFeature, idx, numTextLabels, primaryCache, styleSet, collisionDetector, owner, resources, labelHandle, isHighPriority, secondaryOption);
        }
    }

    public static LabelFactory create(
            RenderConfig primaryConfig,
            RenderConfig secondaryConfig,
            Resources resources,
            float density,
            RenderOpConverter renderConverter,
            CacheManager cacheManager,
            MetricSink metricSink,
            RenderCache renderCache,
            RankingSource collisionDetector,
            LabelStateListener updateHandler,
            LabelFilter labelFilter,
            com.google.android.libraries.navigation.internal.aht.a_2<Boolean> usePositionInterpolateImup) {
        // The style set combines the primary config and density with the filter's style config.
        StyleSet styleSet = new StyleSet(primaryConfig, density, null, labelFilter.getStyleConfig());
        // Both caches share renderCache, density and metricSink; they differ only in config and in
        // the Boolean supplier.
        LabelCache primaryCache = new LabelCache(primaryConfig, renderCache, density, null, usePositionInterpolateImup, metricSink);
        // The secondary cache gets FALSE_SUPPLIER whatever the caller's usePositionInterpolateImup
        // holds.
        LabelCache secondaryCache = new LabelCache(secondaryConfig, renderCache, density, null, FalseSupplier.FALSE_SUPPLIER, metricSink);
        // renderConverter becomes the constructor's engine argument.
        return new LabelFactory(cacheManager, resources, styleSet, primaryCache, secondaryCache, null, renderConverter, updateHandler, collisionDetector);
    }
}
