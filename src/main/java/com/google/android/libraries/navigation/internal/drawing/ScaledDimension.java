/*
 * Resolves to a dimension multiplied by a fixed factor, or to zero when no dimension is set.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.content.Context;

final class ScaledDimension extends DimensionBase {
    private final Dimension dimension;
    private final Float factor;

    public ScaledDimension(Object[] keys, Dimension dimension, Float factor) {
        super(keys);
        this.dimension = dimension;
        this.factor = factor;
    }

    @Override
    public final float resolve(Context context) {
        Dimension dimension = this.dimension;
        if (dimension != null) {
            // For example, factor 1.5 and a 16 dimension give 24.
            return this.factor * dimension.resolve(context);
        }
        return 0.0f;
    }
}
