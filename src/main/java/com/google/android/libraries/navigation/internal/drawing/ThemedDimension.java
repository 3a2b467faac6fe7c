/*
 * A Dimension that hands each resolve call to whichever of its four dimensions
 * ResponsiveValue.select picks for the context.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.content.Context;

public final class ThemedDimension extends ResponsiveValue<Dimension> implements Dimension {
    @Override
    public final float resolve(Context context) {
        // Selection runs again on each call, so float and pixel reads made in different contexts
        // can use different entries.
        return select(context).resolve(context);
    }

    @Override
    public final int resolvePixelOffset(Context context) {
        return select(context).resolvePixelOffset(context);
    }

    @Override
    public final int resolvePixelSize(Context context) {
        return select(context).resolvePixelSize(context);
    }

    /**
     * Builds all four as constant dimensions, in the order default, alternate, first variant,
     * second variant.
     */
    public static ThemedDimension ofDimensions(double d, double d2, double d3, double d4) {
        return new ThemedDimension(ConstantDimension.of(d), ConstantDimension.of(d2), ConstantDimension.of(d3), ConstantDimension.of(d4));
    }

    /**
     * Uses the same value for both non-variant cases and the variant for both variant cases, so
     * only usesVariant decides the result.
     */
    public static ThemedDimension ofSelectors(Dimension dimension, Dimension variant) {
        return new ThemedDimension(dimension, dimension, variant, variant);
    }

    private ThemedDimension(Dimension defaultValue, Dimension alternateValue, Dimension firstVariant, Dimension secondVariant) {
        super(defaultValue, alternateValue, firstVariant, secondVariant);
    }
}
