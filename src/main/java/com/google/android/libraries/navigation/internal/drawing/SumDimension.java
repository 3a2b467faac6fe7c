/*
 * Adds up any number of dimensions resolved against one context, and resolves to 0 for an empty
 * array.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.content.Context;

final class SumDimension extends DimensionBase {
    private final Dimension[] dimensions;

    public SumDimension(Object[] keys, Dimension[] dimensions) {
        super(keys);
        this.dimensions = dimensions;
    }

    @Override
    public final float resolve(Context context) {
        float f = 0.0f;
        int i = 0;
        while (true) {
            Dimension[] dimensions = this.dimensions;
            // For example, 8, 4 and 2.5 sum to 14.5.
            if (i >= dimensions.length) {
                return f;
            }
            f += dimensions[i].resolve(context);
            i++;
        }
    }
}
