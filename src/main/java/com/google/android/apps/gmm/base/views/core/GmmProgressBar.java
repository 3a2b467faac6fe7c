/*
 * ProgressBar that shows or hides itself and fades in a set of child views. These steps are driven
 * by messages to a main-looper handler that holds the bar only weakly. Message 1 shows the bar.
 * Message 2 makes it INVISIBLE, which keeps its layout space, and starts the fade. The children
 * start as an empty array, and fadeInChildren returns without animating while the array is empty.
 */
package com.google.android.apps.gmm.base.views.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

public class GmmProgressBar extends ProgressBar {
    private final AnimatorSet animatorSet = new AnimatorSet();
    private View[] children;

    public static final class WeakMainHandler extends Handler {
        /**
         * The weak reference lets the bar be collected while messages are still queued. Once the
         * bar is gone, handleMessage drops every message.
         */
        private WeakReference<GmmProgressBar> bar;

        public WeakMainHandler(WeakReference<GmmProgressBar> weakReference) {
            super(Looper.getMainLooper());
            this.bar = weakReference;
        }

        @Override
        public final void handleMessage(Message message) {
            GmmProgressBar gmmProgressBar = this.bar.get();
            if (gmmProgressBar != null) {
                int i2 = message.what;
                if (i2 == 1) {
                    SystemClock.elapsedRealtime();
                    // 0 is View.VISIBLE and 4 is View.INVISIBLE.
                    gmmProgressBar.setVisibility(0);
                } else if (i2 == 2) {
                    gmmProgressBar.setVisibility(4);
                    gmmProgressBar.fadeInChildren();
                }
            }
        }
    }

    public GmmProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View[] viewArr = new View[0];
        this.children = viewArr;
        new WeakMainHandler(new WeakReference<>(this));
    }

    public final void fadeInChildren() {
        View[] viewArr = this.children;
        if (viewArr.length != 0) {
            Animator[] animatorArr = new Animator[viewArr.length];
            int i = 0;
            for (View view : viewArr) {
                // Alpha is set to 0 before each view is made visible, so the view does not flash
                // at full opacity before the animator starts.
                view.setAlpha(0.0f);
                view.setVisibility(0);
                // Only the end value 1 is given, so the animator takes its start value from the
                // view's current alpha, which is the 0 just set.
                animatorArr[i] = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0f});
                i++;
            }
            // All fades run at the same time on the one shared AnimatorSet.
            this.animatorSet.playTogether(animatorArr);
            this.animatorSet.start();
        }
    }
}
