/*
 * Base for colors that resolve against a context into either a packed int or a ColorStateList, and
 * that can also act as drawable providers.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

public abstract class ColorSource extends DrawableProvider {
    public abstract ColorStateList createColorStateList(Context context);

    @ColorInt
    public abstract int resolveColor(Context context);

    public ColorSource(Object[] keys) {
        super(keys);
    }

    @Override
    public Drawable createDrawable(Context context) {
        // The default drawable is a flat ColorDrawable of the color resolved at this moment, so a
        // later context change needs a new drawable.
        return new ColorDrawable(resolveColor(context));
    }
}
