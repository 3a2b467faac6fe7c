/*
 * Resolves to the larger of two dimensions, capped at a third, resolving all three against the
 * same context on each call.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.content.Context;

final class ClampDimension extends DimensionBase {
    private final Dimension first;
    private final Dimension limit;
    private final Dimension second;

    public ClampDimension(Object[] keys, Dimension limit, Dimension first, Dimension second) {
        super(keys);
        this.limit = limit;
        this.first = first;
        this.second = second;
    }

    @Override
    public final float resolve(Context context) {
        // For example, limit 10, first 4 and second 12 give min(10, 12) = 10.
        return Math.min(this.limit.resolve(context), Math.max(this.first.resolve(context), this.second.resolve(context)));
    }
}
