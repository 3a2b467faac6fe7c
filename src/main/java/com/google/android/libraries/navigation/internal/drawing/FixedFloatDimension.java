/*
 * A float value fixed at construction, compared and hashed by the bit pattern of the float.
 */
package com.google.android.libraries.navigation.internal.drawing;

final class FixedFloatDimension extends FloatValue {
    private final float value;

    public FixedFloatDimension(float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against any FloatValue by its bits, so NaN equals NaN while 0.0 and -0.0 are
        // unequal.
        return (obj instanceof FloatValue) && Float.floatToIntBits(this.value) == Float.floatToIntBits(((FloatValue) obj).getValue());
    }

    @Override
    public final float getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // Uses the same bits as equals, so values that are equal here also hash equal.
        return Float.floatToIntBits(this.value) ^ 1000003;
    }

    @Override
    public final String toString() {
        float f = this.value;
        StringBuilder sb = new StringBuilder(62);
        sb.append("FixedFloatDimensionViewPropertyValue{value=");
        sb.append(f);
        sb.append("}");
        return sb.toString();
    }
}
