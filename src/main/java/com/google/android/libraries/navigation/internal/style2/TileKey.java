/*
 * Selects a style by one of three keys, tried in a fixed order: scaleLevel when non-zero, else
 * timestamp when not -1, else zoomLevel when not -1. The resolve methods look that key up in a
 * ColorResolver or TileSource and fall back to a DEFAULT value when no key is set or the source is
 * null. remap and applyMapping pass the timestamp through a ScaleMapping before lookup. Instances
 * are immutable, and toBuilder copies the three fields into a StyleBuilder.
 */
package com.google.android.libraries.navigation.internal.style2;

import com.google.android.libraries.navigation.internal.collect.ImmutableSet2;

public final class TileKey {
    public static final TileKey UNSET = new TileKey(-1, -1, 0);
    /**
     * Zoom level 0 with no timestamp or scale; neither isSet nor isUnset is true for this key.
     */
    public static final TileKey ZERO_LEVEL = new TileKey(-1, 0, 0);
    private final long timestamp;
    private final int zoomLevel;
    private final int scaleLevel;

    public static StyleBuilder newBuilder() {
        return new StyleBuilder();
    }

    public TileKey(long timestamp, int zoomLevel, int scaleLevel) {
        this.timestamp = timestamp;
        this.zoomLevel = zoomLevel;
        this.scaleLevel = scaleLevel;
    }

    /**
     * Maps the timestamp only when a mapping and a non-empty wheel set are given; otherwise
     * returns it unchanged.
     */
    private static long applyMapping(long timestamp, ScaleMapping mapping, ImmutableSet2<Integer> wheels) {
        if (mapping != null && wheels != null && !wheels.isEmpty()) {
            return mapping.mapper.map(timestamp, wheels);
        }
        return timestamp;
    }

    public final TileKey remap(TileSource source, ScaleMapping mapping, ImmutableSet2<Integer> wheels) {
        if (this.timestamp != -1 && source != null && mapping != null) {
            // Unlike applyMapping, this calls the mapper even when wheels is null or empty.
            long equery = mapping.mapper.map(this.timestamp, wheels);
            if (equery == this.timestamp) {
                return this;
            }
            // The mapped key keeps only the new timestamp; zoomLevel and scaleLevel go back to
            // their unset values.
            return new TileKey(equery, -1, 0);
        }
        return this;
    }

    public final PolylineStyle resolveWithSource(ColorResolver colorResolver, int i) {
        if (colorResolver == null) {
            return PolylineStyle.DEFAULT;
        } else {
            int i2 = this.scaleLevel;
            if (i2 != 0) {
                return colorResolver.getByScale(i2).resolve(i);
            } else {
                long j = this.timestamp;
                if (j != -1) {
                    return colorResolver.getById(j).resolve(i);
                }
                int i3 = this.zoomLevel;
                return i3 != -1 ? colorResolver.getByZoom(i3).resolve(i) : PolylineStyle.DEFAULT;
            }
        }
    }

    public final PolylineStyle resolveWithSourceScale(TileSource tileSource, ScaleMapping scaleMapping, ImmutableSet2<Integer> immutableSet2, int i) {
        if (tileSource == null) {
            return PolylineStyle.DEFAULT;
        } else {
            int i2 = this.scaleLevel;
            if (i2 != 0) {
                return tileSource.getByScale(i2).resolve(i);
            } else {
                long j = this.timestamp;
                if (j != -1) {
                    return tileSource.getById(applyMapping(j, scaleMapping, immutableSet2)).resolve(i);
                }
                int i3 = this.zoomLevel;
                // Here the zoom level is looked up as an id, e.g. key (-1, 7, 0) resolves
                // tileSource.getById(7), whereas resolveWithSource calls getByZoom.
                return i3 != -1 ? tileSource.getById((long) i3).resolve(i) : PolylineStyle.DEFAULT;
            }
        }
    }

    public final StrokeColor resolveAt(TileSource tileSource) {
        if (tileSource == null) {
            return StrokeColor.DEFAULT;
        }
        int i = this.scaleLevel;
        if (i != 0) {
            return tileSource.getByScale(i);
        }
        long j = this.timestamp;
        if (j != -1) {
            return tileSource.getById(j);
        }
        int i2 = this.zoomLevel;
        return i2 != -1 ? tileSource.getById((long) i2) : StrokeColor.DEFAULT;
    }

    public final boolean isSet() {
        // A key that has only a zoom level counts as not set.
        return this.timestamp != -1 || this.scaleLevel != 0;
    }

    public final boolean isUnset() {
        return this.timestamp == -1 && this.zoomLevel == -1 && this.scaleLevel == 0;
    }

    public final StyleBuilder toBuilder() {
        StyleBuilder builder = new StyleBuilder();
        builder.timestamp = this.timestamp;
        builder.zoomLevel = this.zoomLevel;
        builder.scaleLevel = this.scaleLevel;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TileKey)) {
            return false;
        }
        TileKey tileKey = (TileKey) obj;
        if (tileKey == null) {
            return false;
        }
        return this.timestamp == tileKey.timestamp && this.zoomLevel == tileKey.zoomLevel && this.scaleLevel == tileKey.scaleLevel;
    }

    @Override
    public final int hashCode() {
        // Only the low 32 bits of timestamp enter the hash, so keys that differ only in the high
        // bits collide; equals still tells them apart.
        return ((((int) this.timestamp) + 31) * 31 + this.zoomLevel) * 31 + this.scaleLevel;
    }
}
