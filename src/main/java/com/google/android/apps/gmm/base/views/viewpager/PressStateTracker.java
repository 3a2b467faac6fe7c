/*
 * Turns raw touch events into taps on one arrow view and shows its pressed state while a touch
 * stays near where it went down. A down inside the visible view's bounds starts a press. Movement
 * beyond the paging touch slop cancels it. An up ends the press and returns true only if it is
 * still within slop of the down point.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

final class PressStateTracker {
    private boolean pressed;
    private float downX;
    private float downY;
    private final View view;
    private final int touchSlop;

    public PressStateTracker(ArrowViewPager arrowViewPager, View arrowView) {
        this.view = arrowView;
        this.touchSlop = ViewConfiguration.get(arrowViewPager.getContext()).getScaledPagingTouchSlop();
    }

    private final boolean isWithinSlop(float f, float f2, float f3, float f4) {
        // Both axes must move less than the slop. For example, with a slop of 16, a shift of 15 px
        // right and 3 px down still counts.
        return Math.abs(f - f3) < this.touchSlop && Math.abs(f2 - f4) < this.touchSlop;
    }

    public final boolean handleTouch(MotionEvent motionEvent) {
        // Actions 0, 2 and 1 are MotionEvent down, move and up, and visibility 0 is VISIBLE. A
        // down only starts a press without consuming the event.
        if (motionEvent.getAction() == 0 && this.view.getVisibility() == 0 && motionEvent.getX() >= this.view.getLeft() && motionEvent.getX() <= this.view.getRight() && motionEvent.getY() >= this.view.getTop() && motionEvent.getY() <= this.view.getBottom()) {
            this.pressed = true;
            this.view.setPressed(true);
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            return false;
        } else if (motionEvent.getAction() == 2 && this.pressed) {
            if (!isWithinSlop(this.downX, this.downY, motionEvent.getX(), motionEvent.getY())) {
                this.pressed = false;
                this.view.setPressed(false);
            }
            return false;
        } else if (motionEvent.getAction() != 1 || !this.pressed) {
            this.pressed = false;
            this.view.setPressed(false);
            return false;
        } else {
            this.pressed = false;
            this.view.setPressed(false);
            return isWithinSlop(this.downX, this.downY, motionEvent.getX(), motionEvent.getY());
        }
    }
}
