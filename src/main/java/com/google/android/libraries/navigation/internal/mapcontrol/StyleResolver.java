/*
 * Resolves PolylineStyle values for label features, their polylines and their caps from a
 * StyleSource, and builds per-zoom ranking filters. Each resolve method follows the same order: a
 * named id from a SegmentRange extension when its endIndex is nonzero, then an explicit style id
 * gated by a flag bit, then a default style index into the category's style set, and otherwise
 * EMPTY. Results are scaled to the capture zoom after it is clamped at 0. CachedStyleResolver
 * picks one ElementFilter per zoom, and the zoom comes from a StyleIdCache that remembers the last
 * feature it saw.
 */
package com.google.android.libraries.navigation.internal.mapcontrol;

import android.util.SparseArray;

import com.google.android.libraries.navigation.internal.aag.dt;
import com.google.android.libraries.navigation.internal.aag.em_2;
import com.google.android.libraries.navigation.internal.aag.ka_2;
import com.google.android.libraries.navigation.internal.aag.kh_2;
import com.google.android.libraries.navigation.internal.message.ap_2;
import com.google.android.libraries.navigation.internal.labels2.FeatureLogger;
import com.google.android.libraries.navigation.internal.labels2.LabelFeature;
import com.google.android.libraries.navigation.internal.labels2.LoggerHolder;
import com.google.android.libraries.navigation.internal.polyline.AnimationRequest;
import com.google.android.libraries.navigation.internal.polyline.CapStyle;
import com.google.android.libraries.navigation.internal.polyline.Polyline;
import com.google.android.libraries.navigation.internal.polyline.PolylineExtensions;
import com.google.android.libraries.navigation.internal.polyline.PolylineInfo;
import com.google.android.libraries.navigation.internal.polyline.SegmentRange;
import com.google.android.libraries.navigation.internal.polylinestyle.FeatureExtensions;
import com.google.android.libraries.navigation.internal.polylinestyle.PolylineStyleExtension;
import com.google.android.libraries.navigation.internal.polylinestyle.StrokeOverride;
import com.google.android.libraries.navigation.internal.ranking.RankingFilter;
import com.google.android.libraries.navigation.internal.ranking.RankingHelper;
import com.google.android.libraries.navigation.internal.ranking.RankingSource;
import com.google.android.libraries.navigation.internal.style2.CalloutHost;
import com.google.android.libraries.navigation.internal.style2.CriteriaMatcher;
import com.google.android.libraries.navigation.internal.style2.PolylineStyle;
import com.google.android.libraries.navigation.internal.style2.ResolveOptions;
import com.google.android.libraries.navigation.internal.style2.StrokeBuilder;
import com.google.android.libraries.navigation.internal.style2.StyleIdentifier;
import com.google.android.libraries.navigation.internal.style2.StyleParamsBuilder;
import com.google.android.libraries.navigation.internal.style2.StyleResult;

import java.util.List;

class StyleResolver implements RankingSource {
    private static final com.google.android.libraries.navigation.internal.aai.d logger;
    /**
     * Shared labels2 logger that records each resolution of a style id for a feature.
     */
    private static final FeatureLogger labelLogger;
    private final StyleSource styleSource;

    public StyleResolver(StyleSource styleSource) {
        this.styleSource = styleSource;
    }

    @Override
    public final RankingFilter createResolver() {
        // Every call builds a fresh CachedStyleResolver, so its per-zoom filters and id cache are
        // not shared between callers.
        return new CachedStyleResolver(this.styleSource);
    }

    static {
        logger = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/ry/co");
        labelLogger = LoggerHolder.logger;
    }

    /**
     * Ranking filter that keeps one ElementFilter per zoom level, builds each filter on first use
     * and reuses it afterwards.
     */
    public static final class CachedStyleResolver implements RankingFilter {
        private final int defaultZoom;
        private final StyleIdCache idCache;
        private final StyleSource resolver;
        private final ElementFilter defaultResolver;
        private final SparseArray<ElementFilter> zoomResolvers;

        /**
         * The default zoom and -1 both map to the default filter. Any other zoom is built once and
         * stored. With default 16, a first request for zoom 14 creates a filter and later requests
         * for 14 get the same object.
         */
        private final ElementFilter getResolver(int zoom) {
            if (zoom == this.defaultZoom || zoom == -1) {
                return this.defaultResolver;
            }
            ElementFilter r = this.zoomResolvers.get(zoom);
            if (r == null) {
                r = CachedStyleResolver.createZoomResolver(this.resolver, zoom, this.idCache);
                this.zoomResolvers.put(zoom, r);
            }
            return r;
        }

        /**
         * Without criteria for the zoom, a SimpleElementFilter is used. With criteria, a
         * FallbackElementFilter is built over the shared id cache.
         */
        private static ElementFilter createZoomResolver(StyleSource styleSource, int zoom, StyleIdCache idCache) {
            CriteriaMatcher criteria = styleSource.getCriteria(zoom);
            if (criteria == null) {
                return new SimpleElementFilter();
            }
            return new FallbackElementFilter(idCache, criteria);
        }

        @Override
        public final boolean accepts(LabelFeature feature, AnimationRequest animationRequest) {
            // The id cache recomputes only when the feature object changes, so repeated checks on
            // one feature are cheap.
            int zoom = this.idCache.getZoom(feature);
            ElementFilter filter = this.getResolver(zoom);
            return filter.matches(feature, animationRequest);
        }

        public CachedStyleResolver(StyleSource styleSource) {
            this.defaultZoom = styleSource.getDefaultZoom();
            this.idCache = new StyleIdCache(styleSource, this.defaultZoom);
            this.resolver = styleSource;
            this.defaultResolver = CachedStyleResolver.createZoomResolver(styleSource, this.defaultZoom, this.idCache);
            this.zoomResolvers = new SparseArray<ElementFilter>(3);
            // The default filter is also stored under its zoom, although getResolver returns it
            // before reaching the array.
            this.zoomResolvers.put(this.defaultZoom, this.defaultResolver);
        }
    }

    /**
     * Remembers the zoom and style id computed for the most recently seen feature. Both getters
     * take the same lock, so update never runs concurrently with itself.
     */
    public static final class StyleIdCache {
        private final StyleSource styleSource;
        private final int defaultZoom;
        private LabelFeature tile = null;
        private int zoom;
        private int resolvedId;

        public final synchronized int getZoom(LabelFeature feature) {
            // An identity check: a different object with equal contents still triggers a
            // recompute.
            if (this.tile != feature) {
                this.tile = feature;
                this.update();
            }
            return this.zoom;
        }

        public final synchronized int getStyleId(LabelFeature label) {
            if (this.tile != label) {
                this.tile = label;
                this.update();
            }
            return this.resolvedId;
        }

        public StyleIdCache(StyleSource styleSource, int defaultZoom) {
            this.styleSource = styleSource;
            this.defaultZoom = defaultZoom;
        }

        private final void update() {
            com.google.android.libraries.navigation.internal.aae.az.a(this.tile);
            SegmentRange segmentRange = this.tile.getSegmentRange();
            Polyline feature = this.tile.getFeature();
            // A nonzero endIndex forces -1 and so the default zoom. Otherwise the tile's priority
            // is the zoom, and a priority of -1 also falls back. For example, endIndex 0 with
            // priority 12 gives zoom 12, while endIndex 5 gives the default zoom.
            int featureZoom = segmentRange.endIndex != 0 ? -1 : this.tile.getPriority();
            this.zoom = featureZoom == -1 ? this.defaultZoom : featureZoom;
            em_2 transforms = em_2.a(feature.tags);
            // Stays -1 when the range is empty and either flag 0x1000 is clear or the tile has no
            // callout state.
            long identifier = -1L;
            if (segmentRange.endIndex != 0) {
                identifier = this.styleSource.lookupNamedId(segmentRange.endIndex, this.zoom).id;
            } else if ((feature.bitField0 & 0x1000) != 0) {
                CalloutHost.CalloutState callout = this.tile.getCalloutState();
                if (callout != null) {
                    identifier = StyleSource.lookupId(feature.styleId, transforms, callout.request);
                }
            }
            // Narrows the long id to int, so -1 stays -1.
            this.resolvedId = (int)identifier;
        }
    }

    /**
     * Picks a top-level style in this order: a named id from the label's segment range at the
     * default zoom, then the feature's styleId when bit 0x1000 is set, then the category's default
     * style index when bit 0x800 is set, and otherwise StyleResult.EMPTY.
     */
    private final StyleResult resolveNamedStyle(LabelFeature label, List<Integer> transforms) {
        Polyline feature = label.getFeature();
        em_2 ts = em_2.a(transforms);
        SegmentRange segmentRange = label.getSegmentRange();
        StyleResult d = StyleResult.EMPTY;
        if (segmentRange.endIndex != 0) {
            d = StyleResolver.lookupStyle(this.styleSource.lookupNamedId(segmentRange.endIndex, this.styleSource.getDefaultZoom()).id, ts, this.styleSource);
            StyleResolver.labelLogger.forFeature(feature).log("Resolved named style id=%s to %s (transforms=%s)", segmentRange.endIndex, d.id, ts);
        } else if ((feature.bitField0 & 0x1000) != 0) {
            d = StyleResolver.lookupStyle(feature.styleId, label, ts, this.styleSource);
            // Logs only when lookup mapped the id to a different one.
            if (feature.styleId != d.id) {
                StyleResolver.labelLogger.forFeature(feature).log("Resolved id=%s to %s (transforms=%s)", feature.styleId, d.id, ts);
            }
        } else if ((feature.bitField0 & 0x800) != 0) {
            d = this.styleSource.getStyleSet(label.getCategory()).get(feature.defaultStyleIndex);
        }
        return d;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.abe.g_2 getStyleConfig(LabelFeature label) {
        // Uses the callout's layout when a callout state exists, and a static fallback value
        // otherwise.
        return label.getCalloutState() != null ? label.getCalloutState().layout : com.google.android.libraries.navigation.internal.abe.g_2.a;
    }

    @Override
    public final dt<Integer, Integer> getZoomRanges(LabelFeature label) {
        // Supported anchors come from the callout state when present. Otherwise a static map is
        // cast to the expected generic type.
        return label.getCalloutState() != null ? label.getCalloutState().supportedAnchors : (dt<Integer, Integer>) (dt) ka_2.b;
    }

    @Override
    public final PolylineStyle resolveStyle(LabelFeature label, int captureZoom) {
        // Hands the work to RankingHelper with this resolver as the source.
        return RankingHelper.resolveDefault(this, label, captureZoom);
    }

    @Override
    public final PolylineStyle resolveStyle(PolylineInfo polylineInfo, LabelFeature label, int captureZoom) {
        // Uses the feature's own tags as the transform list.
        return this.resolveStyle(polylineInfo, label, label.getFeature().tags, captureZoom);
    }

    @Override
    public final PolylineStyle resolveTopLevelStyle(LabelFeature label, List<Integer> transforms, int captureZoom) {
        // A negative capture zoom is clamped to 0 before scaling.
        captureZoom = Math.max(0, captureZoom);
        StyleResult result = this.resolveNamedStyle(label, transforms);
        // An id of -1 means no top-level style was found, so nothing is logged.
        if (result.id != -1L) {
            StyleResolver.labelLogger.forFeature(label.getFeature()).log("Using top-level style with id=%d", result.id);
        }
        return result.atScale(captureZoom);
    }

    /**
     * With a callout state, the callout's index and request drive the lookup. Without one, the id
     * is resolved through the style source.
     */
    private static StyleResult lookupStyle(long id, LabelFeature label, em_2<Integer> transforms, StyleSource styleSource) {
        CalloutHost.CalloutState callout = label.getCalloutState();
        return callout != null ? StyleResolver.lookupStyle(id, transforms, callout.index, callout.request) : styleSource.getStyleResult(styleSource.lookupId(id, transforms));
    }

    private static StyleResult lookupStyle(Long id, em_2<Integer> transforms, StyleIdentifier styleIdentifier, ResolveOptions callout) {
        return StyleSource.lookupResult(StyleSource.lookupId(id.longValue(), transforms, callout), styleIdentifier);
    }

    /**
     * Resolves the id at a given priority and fetches the result at that same priority.
     */
    private static StyleResult lookupStyle(Long id, int priority, em_2<Integer> transforms, StyleSource styleSource) {
        return styleSource.lookupResultAt(styleSource.lookupIdAt(id, transforms, priority), priority);
    }

    private static StyleResult lookupStyle(Long id, em_2<Integer> transforms, StyleSource styleSource) {
        return styleSource.getStyleResult(styleSource.lookupId(id, transforms));
    }

    @Override
    public final PolylineStyle resolveStyle(PolylineInfo polylineInfo, LabelFeature label, List<Integer> transforms, int captureZoom) {
        Polyline feature = label.getFeature();
        captureZoom = Math.max(0, captureZoom);
        em_2 ts = em_2.a(transforms);
        ap_2.h_2 joinExtension = ap_2.a(PolylineExtensions.joinExtension);
        polylineInfo.a(joinExtension);
        Object joinValue = polylineInfo.v.a(joinExtension.d);
        // A nonzero endIndex here takes precedence over any id or index flags on polylineInfo.
        SegmentRange ext = (SegmentRange) (joinValue == null ? joinExtension.b : joinExtension.a(joinValue));
        StyleResult d;
        if (ext.endIndex != 0) {
            d = StyleResolver.lookupStyle(this.styleSource.lookupNamedId(ext.endIndex, this.styleSource.getDefaultZoom()).id, ts, this.styleSource);
            StyleResolver.labelLogger.forFeature(feature).log("Resolved named style id=%s to %s (transforms=%s)", ext.endIndex, d.id, ts);
        } else if ((polylineInfo.bitField0 & 0x10) != 0) {
            // The sub-style id comes from the top-level style resolved with the caller's
            // transforms, but the sub-style lookup itself does not use ts.
            d = StyleResolver.lookupStyle(this.resolveNamedStyle(label, transforms).getSubStyleId(polylineInfo.subStyleId), label, (em_2) kh_2.a, this.styleSource);
            StyleResolver.labelLogger.forFeature(feature).log("Resolved sub style id=%s to %s (transforms=%s)", polylineInfo.subStyleId, d.id, ts);
        } else if ((polylineInfo.bitField0 & 4) != 0) {
            if ((polylineInfo.bitField0 & 8) != 0) {
                // With bit 8 also set, indexOffset is the priority passed to the lookup.
                d = StyleResolver.lookupStyle(polylineInfo.styleId, polylineInfo.indexOffset, ts, this.styleSource);
                if (polylineInfo.styleId != d.id) {
                    StyleResolver.labelLogger.forFeature(feature).log("Resolved id=%s to %s (transforms=%s)", polylineInfo.styleId, d.id, ts);
                }
            } else {
                d = StyleResolver.lookupStyle(polylineInfo.styleId, label, ts, this.styleSource);
                if (polylineInfo.styleId != d.id) {
                    StyleResolver.labelLogger.forFeature(feature).log("Resolved id=%s to %s (transforms=%s)", polylineInfo.styleId, d.id, ts);
                }
            }
        } else {
            // With none of the flags set, this returns an empty style at once and skips the stroke
            // overrides.
            if ((polylineInfo.bitField0 & 2) == 0) return StyleResult.EMPTY.toStyle();
            d = this.styleSource.getStyleSet(label.getCategory()).get(polylineInfo.defaultStyleIndex);
        }

        // Scales first, so overrides edit the already scaled style.
        PolylineStyle style = d.atScale(captureZoom);
        ap_2.h_2<Polyline, PolylineStyleExtension> styleExtension = FeatureExtensions.styleExtension;
        ap_2.h_2 overrideCheck = ap_2.a(styleExtension);
        feature.a(overrideCheck);
        Object overrideValue = feature.v.a(overrideCheck.d);
        // Bit 2 of the feature's style extension gates the stroke override. The extension is read
        // a second time to fetch the override itself.
        if ((((PolylineStyleExtension) (overrideValue == null ? overrideCheck.b : overrideCheck.a(overrideValue))).bitField0 & 2) != 0) {
            ap_2.h_2 overrideLookup = ap_2.a(styleExtension);
            feature.a(overrideLookup);
            Object lookupValue = feature.v.a(overrideLookup.d);
            StrokeOverride styleOverride = ((PolylineStyleExtension) (lookupValue == null ? overrideLookup.b : overrideLookup.a(lookupValue))).styleOverride;
            // A missing override is replaced with StrokeOverride.DEFAULT_INSTANCE.
            style = StyleResolver.applyStyleOverrides(styleOverride == null ? StrokeOverride.DEFAULT_INSTANCE : styleOverride, style);
        }
        return style;
    }

    /**
     * Changes only styles that have a texture. Bit 1 replaces the texture start and bit 2 replaces
     * the end, while unset bits keep the existing values. A style without a texture is returned
     * unchanged.
     */
    private static PolylineStyle applyStyleOverrides(StrokeOverride styleOverride, PolylineStyle style) {
        if (style.hasStyleTexture()) {
            StrokeBuilder styleTextureBuilder = style.texture.toBuilder();
            if ((styleOverride.bitField0 & 1) != 0) {
                styleTextureBuilder.setStart(styleOverride.start);
            }
            if ((styleOverride.bitField0 & 2) != 0) {
                styleTextureBuilder.setEnd(styleOverride.end);
            }
            StyleParamsBuilder styleBuilder = style.toBuilder();
            styleBuilder.textureInfo = styleTextureBuilder.build();
            return styleBuilder.build();
        }
        return style;
    }

    @Override
    public final PolylineStyle resolveStyle(CapStyle capPolyline, LabelFeature label, int captureZoom) {
        Polyline feature = label.getFeature();
        captureZoom = Math.max(0, captureZoom);
        // Despite its name, this holds the feature's tags and is used as the transform list.
        em_2 styleOverride = em_2.a(feature.tags);
        ap_2.h_2 capExtension = ap_2.a(PolylineExtensions.capExtension);
        capPolyline.a(capExtension);
        Object capValue = capPolyline.v.a(capExtension.d);
        SegmentRange extension = (SegmentRange) (capValue == null ? capExtension.b : capExtension.a(capValue));
        if (extension.endIndex != 0) {
            return StyleResolver.lookupStyle(this.styleSource.lookupNamedId(extension.endIndex, this.styleSource.getDefaultZoom()).id, styleOverride, this.styleSource).atScale(captureZoom);
        }
        if ((capPolyline.bitField0 & 2) != 0) {
            return StyleResolver.lookupStyle(capPolyline.styleId, label, styleOverride, this.styleSource).atScale(captureZoom);
        }
        if ((capPolyline.bitField0 & 1) != 0) {
            return this.styleSource.getStyleSet(label.getCategory()).get(capPolyline.styleIndex).atScale(captureZoom);
        }
        return StyleResult.EMPTY.toStyle();
    }
}
