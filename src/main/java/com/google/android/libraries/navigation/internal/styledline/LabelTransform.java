package com.google.android.libraries.navigation.internal.styledline;

import com.google.android.libraries.geo.mapcore.api.model.LatLng;
import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.base.ToStringHelpers;

import java.util.Arrays;

/**
 * Mutable view of a label transformation.
 *
 * Values of the fields can be mutated directly (with caution), and each instance has its own
 * pre-allocated private copy.
 */
public final class LabelTransform {
    private static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.WORLD;

    /** Geographic position of the label. */
    public final LatLng2 position;

    /**
     * Scaling factor. Can be set to any vector.
     * {@link ScaleType} must be set accordingly.
     * */
    public final Points.MutablePointF scale = new Points.MutablePointF(1, 1);

    /** Determines the scale scaling type. */
    public ScaleType scaleType;

    /** Rotation around {@code rotationOrigin}, in degrees. */
    public float rotationDegrees;

    /** Pivot point of the rotation. */
    public final LatLng2 rotationOrigin;

    public LabelTransform() {
        this(new LatLng2(), 1, 1, DEFAULT_SCALE_TYPE, 0, new LatLng2());
    }

    public void copyFrom(LabelTransform other) {
        position.set(other.position);
        scale.set(other.scale);
        scaleType = other.scaleType;
        rotationDegrees = other.rotationDegrees;
        rotationOrigin.set(other.rotationOrigin);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LabelTransform)) {
            return false;
        }
        LabelTransform other = (LabelTransform) o;
        return position.equals(other.position)
                && scale.equals(other.scale)
                && scaleType.equals(other.scaleType)
                && Float.compare(rotationDegrees, other.rotationDegrees) == 0
                && rotationOrigin.equals(other.rotationOrigin);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new Object[] {position, scale, scaleType, rotationDegrees, rotationOrigin});
    }

    @Override
    public String toString() {
        return ToStringHelpers.toStringHelper(this)
                .add("position", position)
                .add("scale", scale)
                .add("scaleType", scaleType)
                .add("rotationDegrees", rotationDegrees)
                .add("rotationOrigin", rotationOrigin)
                .toString();
    }

    private LabelTransform(
            LatLng2 position,
            float scaleX,
            float scaleY,
            ScaleType scaleType,
            float rotationDegrees,
            LatLng2 rotationOrigin) {
        this.position = new LatLng2(position);
        this.scale.x = scaleX;
        this.scale.y = scaleY;
        this.scaleType = scaleType;
        this.rotationDegrees = 0;
        this.rotationOrigin = new LatLng2(rotationOrigin);
    }

    /** Sets the new position to the provided value. */
    public void setPosition(LatLng2 newPosition) {
        position.set(newPosition);
    }

    /**
     * Sets the rotation of the label.
     *
     * @param rotationDegrees Rotation in degree.
     * @param rotationOrigin Pivot for the rotation.
     */
    public void setRotation(float rotationDegrees, LatLng rotationOrigin) {
        this.rotationDegrees = rotationDegrees;
        this.rotationOrigin.set(LatLng2.fromLatLng(rotationOrigin));
    }

    /**
     * Sets the rotation of the label.
     *
     * @param rotationDegrees Rotation in degree.
     * @param rotationOrigin Pivot for the rotation.
     */
    public void setRotation(float rotationDegrees, LatLng2 rotationOrigin) {
        this.rotationDegrees = rotationDegrees;
        this.rotationOrigin.set(rotationOrigin);
    }

    /**
     * Sets the scale of the label to the provided value.
     */
    public void setScale(float x, float y) {
        scale.x = x;
        scale.y = y;
        scaleType = ScaleType.PIXEL;
    }

    /**
     * Sets the scale of the label to the provided value.
     */
    public void setScale(float scale, ScaleType scaleType) {
        this.scale.x = scale;
        this.scale.y = scale;
        this.scaleType = scaleType;
    }

    /** Sets the scale of the label. */
    public void setWorldScale(double worldSize, double latitude) {
        float scale = (float)(worldSize * LatLng2.scaleAtLatitude(latitude));
        this.scale.x = scale;
        this.scale.y = scale;
        scaleType = ScaleType.WORLD;
    }
}
