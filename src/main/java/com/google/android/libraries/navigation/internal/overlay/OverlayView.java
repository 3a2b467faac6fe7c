/*
 * A final Android View subclass built from a Context. It overrides the layout-direction, measure
 * and draw callbacks.
 */
package com.google.android.libraries.navigation.internal.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public final class OverlayView extends View {
    public OverlayView(Context context) {
        super(context);
    }
    @Override
    public final void onRtlPropertiesChanged(int layoutDirection) {
        throw new NoSuchMethodError();
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        throw new NoSuchMethodError();
    }
    @Override
    public final void onDraw(Canvas canvas) {
        throw new NoSuchMethodError();
    }
}
