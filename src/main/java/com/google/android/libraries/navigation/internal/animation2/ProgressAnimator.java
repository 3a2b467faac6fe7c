/*
 * Drives a progress value linearly from 0 to 1000 over a given time, and separately schedules a
 * task that marks completion when that time elapses. startFrom builds a ValueAnimator whose update
 * listener copies frames into currentValue, and whose end listener drops the animator reference.
 * The scheduled task sets finished, calls the callback and invalidates bindings. Each start first
 * cancels any previous run. Both startFrom and cancel verify they are on the UI thread, which
 * keeps all of this state on one thread.
 */
package com.google.android.libraries.navigation.internal.animation2;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.curvular.BindingManager;
import com.google.android.libraries.navigation.internal.progress.OuterOptions;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.threading.FutureCallbacks;
import com.google.android.libraries.navigation.internal.threading.TracingRunnable;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ProgressAnimator implements OuterOptions {

    private final ScheduledExecutor scheduler;
    private final OuterOptions.Callback callback;
    private final Executor executor;

    /**
     * Set by startFrom; cleared by AnimationEndListener on end or cancel.
     */
    private ValueAnimator animator;
    private int currentValue;

    /**
     * Holds the completion task of the latest start; cancel clears its runnable rather than
     * cancelling the scheduled future.
     */
    private TracingRunnable frameTask;
    private boolean finished;

    public ProgressAnimator(
            OuterOptions.Callback callback, ScheduledExecutor scheduler, Executor executor) {
        this.callback = callback;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    @Override
    public Integer getDuration() {
        // Equals the animator's end value of 1000, the same scale that getCurrentValue reports.
        return 1000;
    }

    public void start(long remainingTime) {
        startFrom(remainingTime, null);
    }

    public void startFrom(long remainingTime, Float startAt) {
        ExecutorHook.UI_THREAD.verify(true);
        // Stops the previous animator and detaches the previous completion task before both are
        // replaced.
        cancel();
        animator = ValueAnimator.ofInt(0, 1000);
        animator.setDuration(remainingTime);
        if (startAt != null) {
            // startAt is a fraction of the run; for example, 0.25 jumps the value to 250 before
            // starting.
            animator.setCurrentFraction(startAt);
        }
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new AnimationUpdateListener(this));
        animator.addListener(new AnimationEndListener(this));
        animator.start();
        frameTask = TracingRunnable.wrap(() -> {
            finished = true;
            callback.onComplete();
            BindingManager.invalidate(this);
        });
        // Reset on every start so that a true value left by an earlier run does not persist.
        finished = false;
        if (startAt != null) {
            // Delays completion only for the unplayed part. For example, 8000 ms with startAt 0.25
            // schedules completion after 6000 ms, matching the time the animator still has left
            // after setCurrentFraction.
            remainingTime = (long) (remainingTime * (1 - startAt));
        }
        // The callback registration on the scheduled future runs on the supplied executor.
        FutureCallbacks.addCallback(
                scheduler.schedule(
                        frameTask,
                        remainingTime,
                        TimeUnit.MILLISECONDS),
                executor);
    }

    @Override
    public void cancel() {
        ExecutorHook.UI_THREAD.verify(true);
        if (animator != null) {
            animator.cancel();
        }
        if (frameTask != null) {
            frameTask.runnable = null;
        }
    }

    @Override
    public Integer getCurrentValue() {
        return currentValue;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isAnimating() {
        // False once the end listener has nulled the reference, as well as before the first start.
        return animator != null && animator.isStarted();
    }

    public static ValueAnimator getAnimator(ProgressAnimator progressAnimator) {
        return progressAnimator.animator;
    }

    public static void setCurrentValue(ProgressAnimator progressAnimator, int currentValue) {
        progressAnimator.currentValue = currentValue;
    }

    public static void clearAnimator(ProgressAnimator progressAnimator, ValueAnimator animator) {
        progressAnimator.animator = null;
    }
}
