/*
 * Immutable MarkerState pairing a label feature with a paint-origin flag, an int tag, a
 * visibility, and an optional point, attention data and rendered bounds. All seven parts are set
 * once in the constructor. Equality and hashing cover every part, so two labels compare equal only
 * when all seven match.
 */
package com.google.android.libraries.navigation.internal.styledline;

import com.google.android.libraries.geo.mapcore.api.model.Point;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.geometry.Bounds;

import java.util.Objects;

/**
 * Immutable value type to pair a label proto with labelAttention and visibility data.
 */
final class TaggedLabel extends MarkerState {
    private final com.google.android.libraries.navigation.internal.polyline.Feature2 proto;
    private final boolean isFromPaint;
    private final int tag;
    private final Visibility visibility;
    /**
     * The Optional fields are never null; absence is an empty Optional.
     */
    private final Optional<Point> point;
    private final Optional<StyleGroup> labelAttentionData;
    private final Optional<Bounds> renderedBounds;

    public TaggedLabel(com.google.android.libraries.navigation.internal.polyline.Feature2 proto, boolean isFromPaint,
            int tag, Visibility visibility, Optional<Point> point, Optional<StyleGroup> labelAttentionData,
            Optional<Bounds> renderedBounds) {
        // Only the flag and the tag, being primitives, skip the null check. Every reference
        // argument, including each Optional, must be non-null or a NullPointerException is thrown.
        Objects.requireNonNull(proto, "Null proto");
        this.proto = proto;
        this.isFromPaint = isFromPaint;
        this.tag = tag;
        Objects.requireNonNull(visibility, "Null visibility");
        this.visibility = visibility;
        Objects.requireNonNull(point, "Null point");
        this.point = point;
        Objects.requireNonNull(labelAttentionData, "Null labelAttentionData");
        this.labelAttentionData = labelAttentionData;
        Objects.requireNonNull(renderedBounds, "Null renderedBounds");
        this.renderedBounds = renderedBounds;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any MarkerState and reads the other side through its accessors; primitives are
        // compared with ==, the rest with equals.
        if (o instanceof MarkerState) {
            MarkerState that = (MarkerState) o;
            return proto.equals(that.proto())
                    && isFromPaint == that.isFromPaint()
                    && tag == that.tag()
                    && visibility.equals(that.visibility())
                    && point.equals(that.point())
                    && labelAttentionData.equals(that.labelAttentionData())
                    && renderedBounds.equals(that.renderedBounds());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order by XOR, then multiplies by 1000003 with int
        // wraparound. The flag contributes 1231 when true and 1237 when false, the values
        // Boolean.hashCode uses, and the tag contributes its own value, so tag 5 is XORed in as 5.
        return ((((((proto.hashCode() ^ 1000003) * 1000003 ^ (isFromPaint ? 1231 : 1237)) * 1000003 ^ tag)
                * 1000003 ^ visibility.hashCode()) * 1000003 ^ point.hashCode()) * 1000003
                ^ labelAttentionData.hashCode()) * 1000003 ^ renderedBounds.hashCode();
    }

    @Override
    public String toString() {
        return "TaggedLabel{proto=" + proto
                + ", isFromPaint=" + isFromPaint
                + "" + tag
                + ", visibility=" + visibility
                + ", point=" + point
                + ", labelAttentionData=" + labelAttentionData
                + ", renderedBounds=" + renderedBounds + "}";
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Visibility visibility() {
        return visibility;
    }

    @Override
    public Optional<StyleGroup> labelAttentionData() {
        return labelAttentionData;
    }

    @Override
    public Optional<Point> point() {
        return point;
    }

    @Override
    public Optional<Bounds> renderedBounds() {
        return renderedBounds;
    }

    @Override
    public com.google.android.libraries.navigation.internal.polyline.Feature2 proto() {
        return proto;
    }

    @Override
    public boolean isFromPaint() {
        return isFromPaint;
    }
}
