/*
 * A fixed color that ignores the context, with the packed int as its only key.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.annotation.ColorInt;

public class SolidColor2 extends ColorSource {
    private final int color;

    /**
     * This is the only way to create one, because the constructor is private.
     */
    public static SolidColor2 of(@ColorInt int i) {
        return new SolidColor2(i);
    }

    private SolidColor2(int i) {
        super(new Object[]{Integer.valueOf(i)});
        this.color = i;
    }

    @Override
    @ColorInt
    public final int resolveColor(Context context) {
        return this.color;
    }

    @Override
    public final ColorStateList createColorStateList(Context context) {
        return ColorStateList.valueOf(this.color);
    }
}
