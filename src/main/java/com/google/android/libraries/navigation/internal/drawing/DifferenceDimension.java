/*
 * Resolves to one dimension minus another, with both resolved against the same context at call
 * time.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.content.Context;

final class DifferenceDimension extends DimensionBase {
    private final Dimension minuend;
    private final Dimension subtrahend;

    public DifferenceDimension(Object[] keys, Dimension minuend, Dimension subtrahend) {
        super(keys);
        this.minuend = minuend;
        this.subtrahend = subtrahend;
    }

    @Override
    public final float resolve(Context context) {
        // The result can be negative: 24 minus 8 gives 16, but 8 minus 24 gives -16.
        return this.minuend.resolve(context) - this.subtrahend.resolve(context);
    }
}
