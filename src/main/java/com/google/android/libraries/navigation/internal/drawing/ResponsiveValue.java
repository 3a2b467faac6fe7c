/*
 * Holds four alternatives of one value and picks one of them for each context from two SpanBinding
 * checks. Selection runs on every call, so the same instance can return different values as the
 * context changes.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.content.Context;

import com.google.android.libraries.navigation.internal.common.StrokeStyle2;
import com.google.android.libraries.navigation.internal.curvular.SpanBinding;

import java.util.Arrays;

public class ResponsiveValue<T> implements ConfigValue {
    private final T alternateValue;
    private final T defaultValue;
    private final T firstVariant;
    private final T secondVariant;

    public ResponsiveValue(T defaultValue, T alternateValue, T firstVariant, T secondVariant) {
        this.defaultValue = defaultValue;
        this.alternateValue = alternateValue;
        this.firstVariant = firstVariant;
        this.secondVariant = secondVariant;
    }

    public final T select(Context context) {
        boolean b = SpanBinding.isPrimary(context);
        // usesVariant chooses the pair and isPrimary chooses within it. Variant and primary gives
        // firstVariant, variant alone gives secondVariant, primary alone gives defaultValue, and
        // neither gives alternateValue.
        if (SpanBinding.usesVariant(context)) {
            if (b) {
                return this.firstVariant;
            }
            return this.secondVariant;
        } else if (b) {
            return this.defaultValue;
        } else {
            return this.alternateValue;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ResponsiveValue) {
            ResponsiveValue responsiveValue = (ResponsiveValue) obj;
            // All four fields must match pairwise, in the same order the hash below uses.
            if (StrokeStyle2.equal(this.defaultValue, responsiveValue.defaultValue) && StrokeStyle2.equal(this.alternateValue, responsiveValue.alternateValue) && StrokeStyle2.equal(this.firstVariant, responsiveValue.firstVariant) && StrokeStyle2.equal(this.secondVariant, responsiveValue.secondVariant)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode treats a null field as 0, so null alternatives still hash.
        return Arrays.hashCode(new Object[]{this.defaultValue, this.alternateValue, this.firstVariant, this.secondVariant});
    }
}
