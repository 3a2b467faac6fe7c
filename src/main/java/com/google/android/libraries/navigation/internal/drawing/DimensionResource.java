/*
 * Reads the dimension resource held by its id through the context's resources, as a float, a pixel
 * offset, a pixel size or a raw float value.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.DimenRes;

public final class DimensionResource extends ButtonFactory implements FloatSource, Dimension {
    @Override
    public final float resolve(Context context) {
        return context.getResources().getDimension(this.resourceId);
    }

    @Override
    public final int resolvePixelOffset(Context context) {
        return context.getResources().getDimensionPixelOffset(this.resourceId);
    }

    @Override
    public final int resolvePixelSize(Context context) {
        // Unlike the offset, the size rounds, and a nonzero value never shrinks to 0 pixels. A
        // value of 0.4px gives 1 here but 0 as an offset.
        return context.getResources().getDimensionPixelSize(this.resourceId);
    }

    @Override
    public final float resolveFloat(Context context) {
        TypedValue typedValue = new TypedValue();
        // The true flag makes the call follow resource references before the value is read as a
        // float.
        context.getResources().getValue(this.resourceId, typedValue, true);
        return typedValue.getFloat();
    }

    public DimensionResource(@DimenRes int i) {
        super(i);
    }
}
