/*
 * Runs a one-shot slide transition on a card view when a layout view event arrives. The view
 * slides down by its own height over 100 ms, its prompt child is hidden and its confirmation child
 * shown, then it slides back up over 250 ms. The callback gets onShown at the swap. It gets
 * onDismiss after a delay once the set ends, at once on cancel, or at once when the layout lacks
 * either child or a run already happened. The listener classes read the public callback, handler
 * and durationMs fields.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.libraries.navigation.internal.animation3.Easing;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.curvular.LayoutProperty;
import com.google.android.libraries.navigation.internal.guidanceres.NavIds;
import com.google.android.libraries.navigation.internal.util.Diagnostics;

public final class SlideAnimationController implements LayoutProperty.ViewEventHandler {
    public final AnimationCallback callback;
    public final long durationMs;
    private final AnimatorSet animatorSet;
    public final Handler handler;
    /**
     * Set on the first startAnimation call and never cleared, so each controller animates at most
     * once; the synchronized method guards it.
     */
    private boolean running;

    public SlideAnimationController(AnimationCallback callback) {
        // Defaults to a 600 ms dismissal delay, a fresh AnimatorSet, and a main-looper Handler so
        // the delayed onDismiss runs on the UI thread.
        this(callback, 600L, new AnimatorSet(), new Handler(Looper.getMainLooper()));
    }

    private SlideAnimationController(AnimationCallback callback, long durationMs, AnimatorSet animatorSet, Handler handler) {
        this.callback = callback;
        this.durationMs = durationMs;
        this.animatorSet = animatorSet;
        this.handler = handler;
        this.running = false;
    }

    private Animator.AnimatorListener createListener() {
        return new DelayedRetryListener(this);
    }

    @Override // com.google.android.libraries.navigation.internal.curvular.LayoutProperty.ViewEventHandler
    public final void accept(View view, boolean wasCanceled) {
        startAnimation(view);
    }

    // Only the first call animates; any later call dismisses right away.
    private synchronized void startAnimation(View view) {
        if (this.running) {
            this.callback.onDismiss();
            return;
        }
        // Set before the child lookups, so a badly formed layout still uses up the single run.
        this.running = true;
        View slideDown = view.findViewById(NavIds.navigationPrompt);
        if (slideDown == null) {
            this.callback.onDismiss();
            Diagnostics.logFormatted("Layout is badly formed. Cannot perform animation.");
            return;
        }
        View slideUp = view.findViewById(NavIds.navigationPromptConfirmation);
        if (slideUp == null) {
            this.callback.onDismiss();
            Diagnostics.logFormatted("Layout is badly formed. Cannot perform animation.");
            return;
        }
        ImmutableList.ImmutableListBuilder<Animator> animators = ImmutableList.builder();
        animators.add(createSlideDownAnimator(view, slideDown, slideUp));
        animators.add(createSlideUpAnimator(view));
        // Sequential play means the slide-down (100 ms) must finish, triggering the visibility
        // swap, before the slide-up (250 ms) starts; 350 ms in total.
        this.animatorSet.playSequentially(animators.build());
        this.animatorSet.addListener(createListener());
        this.animatorSet.start();
    }

    private Animator createSlideDownAnimator(View view, View promptView, View confirmationView) {
        // Height is read once, when the animator is built. For a 120 px view, translationY runs
        // from 0 to 120, moving the view fully down by its own height.
        ObjectAnimator slideAnimator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("translationY", 0.0f, view.getHeight()));
        slideAnimator.setInterpolator(Easing.accelerate);
        slideAnimator.setStartDelay(0L);
        slideAnimator.setDuration(100L);
        slideAnimator.addListener(new VisibilitySwapListener(this, promptView, confirmationView));
        return slideAnimator;
    }

    private static Animator createSlideUpAnimator(View view) {
        ValueAnimator slideAnimator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("translationY", view.getHeight(), 0.0f));
        slideAnimator.setInterpolator(Easing.standard);
        slideAnimator.setStartDelay(0L);
        slideAnimator.setDuration(250L);
        return slideAnimator;
    }
}
