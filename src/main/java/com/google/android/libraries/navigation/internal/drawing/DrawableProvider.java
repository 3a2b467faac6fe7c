/*
 * Keyed base for anything that builds a new Drawable from a context, with equality taken from its
 * keys.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class DrawableProvider extends KeyedValue {
    public abstract Drawable createDrawable(Context context);

    public DrawableProvider(Object[] keys) {
        super(keys);
    }
}
