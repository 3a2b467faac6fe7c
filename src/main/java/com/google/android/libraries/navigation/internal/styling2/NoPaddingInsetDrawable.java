/*
 * Insets a drawable equally on all sides but reports no padding, since getPadding returns false
 * and leaves the rect untouched.
 */
package com.google.android.libraries.navigation.internal.styling2;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

@Deprecated
final class NoPaddingInsetDrawable extends InsetDrawable {
    public NoPaddingInsetDrawable(Drawable drawable, int inset) {
        super(drawable, inset);
    }

    @Override
    public final boolean getPadding(Rect rect) {
        return false;
    }
}
