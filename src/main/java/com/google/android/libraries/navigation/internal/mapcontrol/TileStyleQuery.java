/*
 * Answers style questions about PolylineInfo entries for one current tile and zoom, resolving each
 * through the owner's style source. setTile must be called before any query, because each query
 * checks that the tile is set. Nothing is cached: every call resolves the style again, so the four
 * queries can cost four lookups for one entry.
 */
package com.google.android.libraries.navigation.internal.mapcontrol;

import com.google.android.libraries.navigation.internal.labels2.LabelFeature;
import com.google.android.libraries.navigation.internal.polyline.PolylineInfo;
import com.google.android.libraries.navigation.internal.polyline.SegmentBase;
import com.google.android.libraries.navigation.internal.style2.PolylineStyle;

final class TileStyleQuery {
    // LabelFeature being resolved against
    private LabelFeature tile;
    private final SpotlightPinRequestFactory owner;
    // Zoom level used when resolving styles
    private int zoom;

    public TileStyleQuery(SpotlightPinRequestFactory owner, int zoom) {
        this.owner = owner;
        this.zoom = 0;
        // It will be updated when the tile is set
    }

    public final SegmentBase resolve(PolylineInfo polylineInfo) {
        com.google.android.libraries.navigation.internal.aae.az.a(this.tile);
        PolylineStyle polylineStyle = SpotlightPinRequestFactory.getStyleSource(this.owner).resolveStyle(polylineInfo, this.tile, this.zoom);
        // An untextured style yields SegmentBase.EMPTY instead of a texture segment.
        return polylineStyle.hasStyleTexture() ? polylineStyle.texture.toSegmentBase() : SegmentBase.EMPTY;
    }

    public final boolean hasStyle(PolylineInfo polylineInfo) {
        com.google.android.libraries.navigation.internal.aae.az.a(this.tile);
        return SpotlightPinRequestFactory.getStyleSource(this.owner).resolveStyle(polylineInfo, this.tile, this.zoom).hasIcon();
    }

    public final boolean hasLabel(PolylineInfo polylineInfo) {
        com.google.android.libraries.navigation.internal.aae.az.a(this.tile);
        return SpotlightPinRequestFactory.getStyleSource(this.owner).resolveStyle(polylineInfo, this.tile, this.zoom).hasStyleLabel();
    }

    public final boolean hasPendingContent(PolylineInfo polylineInfo) {
        com.google.android.libraries.navigation.internal.aae.az.a(this.tile);
        // True only when the style has no icon and the entry still has labels.
        return !SpotlightPinRequestFactory.getStyleSource(this.owner).resolveStyle(polylineInfo, this.tile, this.zoom).hasIcon() && !polylineInfo.labels.isEmpty();
    }

    /**
     * Overwrites the shared tile and zoom, so every later query answers for this tile until the
     * next call.
     */
    public final void setTile(LabelFeature tile, int zoom) {
        this.tile = tile;
        this.zoom = zoom;
    }
}
