/*
 * Builds the wrapped drawable and applies a PorterDuff color filter made from the resolved color.
 * The last filter and its color are kept in mutable fields shared by every call on this instance.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public class TintedDrawable extends DrawableProvider {
    private final ColorSource color;
    private ColorFilter colorFilter;
    private final DrawableProvider drawable;
    /**
     * The color the cached filter was built for, which only has meaning once colorFilter is
     * non-null.
     */
    private int filterColor;
    private final PorterDuff.Mode mode;

    public TintedDrawable(DrawableProvider drawableProvider, ColorSource color, PorterDuff.Mode mode) {
        super(new Object[]{drawableProvider, color, mode});
        this.drawable = drawableProvider;
        this.color = color;
        this.mode = mode;
    }

    // Reuses the cached filter while the resolved color stays the same.
    private final ColorFilter getColorFilter(Context context) {
        int resolveColor = this.color.resolveColor(context);
        // The null check covers the first call, where filterColor is still 0 and could match a
        // transparent color.
        if (this.colorFilter == null || resolveColor != this.filterColor) {
            this.colorFilter = new PorterDuffColorFilter(resolveColor, this.mode);
            this.filterColor = resolveColor;
        }
        return this.colorFilter;
    }

    @Override
    public final Drawable createDrawable(Context context) {
        Drawable result = this.drawable.createDrawable(context);
        // mutate gives this drawable its own state, so the filter does not reach other drawables
        // that share that state.
        result.mutate();
        result.setColorFilter(getColorFilter(context));
        return result;
    }
}
