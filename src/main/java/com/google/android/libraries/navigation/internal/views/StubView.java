/*
 * Abstract Android View base class whose two constructors pass straight to View. Its ten
 * overridden hooks cover hover, drawable state, detach, draw, measure, size change, touch,
 * accessibility delegate and drawable checks, and each one throws NoSuchMethodError. A working
 * subclass must therefore override every hook the framework will reach.
 */
package com.google.android.libraries.navigation.internal.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public abstract class StubView extends View {
    public StubView(Context context) {
        super(context);
    }

    public StubView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * NoSuchMethodError is an Error, not an Exception, so a catch (Exception) block around a
     * framework call will not stop it.
     */
    @Override
    public boolean dispatchHoverEvent(MotionEvent motionEvent) {
        throw new NoSuchMethodError();
    }

    @Override
    public void drawableStateChanged() {
        throw new NoSuchMethodError();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        throw new NoSuchMethodError();
    }

    @Override
    public void onDetachedFromWindow() {
        throw new NoSuchMethodError();
    }

    @Override
    public void onDraw(Canvas canvas) {
        throw new NoSuchMethodError();
    }

    /**
     * Layout calls onMeasure before any draw, so a subclass that does not override this fails on
     * its first measure pass.
     */
    @Override
    public void onMeasure(int i, int i2) {
        throw new NoSuchMethodError();
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        throw new NoSuchMethodError();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        throw new NoSuchMethodError();
    }

    @Override
    public void setAccessibilityDelegate(View.AccessibilityDelegate accessibilityDelegate) {
        throw new NoSuchMethodError();
    }

    @Override
    public boolean verifyDrawable(Drawable drawable) {
        throw new NoSuchMethodError();
    }
}
