/*
 * Shared state behind PictureDrawable: the immutable DrawableParams plus a Paint. newDrawable
 * returns drawables that use this same Paint, so alpha, dither or color filter changes reach all
 * of them until one calls mutate.
 */
package com.google.android.libraries.navigation.internal.lc;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;

final class PictureConstantState extends Drawable.ConstantState
{
    public final DrawableParams drawableParams;
    public final Paint paint;

    public PictureConstantState(PictureConstantState from) {
        // Copies the Paint but shares the params; mutate relies on this to give one drawable its
        // own paint settings.
        this(from.drawableParams, new Paint(from.paint));
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return new PictureDrawable(this);
    }

    public PictureConstantState(DrawableParams drawableParams, Paint paint)
    {
        this.drawableParams = drawableParams;
        this.paint = paint;
    }
}
