/*
 * Final subclass of m.a_2 that overrides two of its callbacks so that neither runs the parent's
 * code.
 */
package com.google.android.libraries.navigation.internal.aed;

public final class a_2 extends com.google.android.libraries.navigation.internal.m.a_2 {

    // Both callbacks are stubs that always fail.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // NoSuchMethodError is an Error, not an Exception, so handlers that catch only Exception
        // let it through.
        throw new NoSuchMethodError();
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        throw new NoSuchMethodError();
    }
}
