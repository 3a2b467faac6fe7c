package app.dalvato;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks the foreground status of an application.
 */
public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    /**
     * One shared tracker; its monitor guards initialize, listener adds and notifications.
     */
    public static final ForegroundTracker INSTANCE = new ForegroundTracker();

    /**
     * True after the UI was hidden and before an activity is created or resumed again.
     */
    public final AtomicBoolean inBackground;

    public final AtomicBoolean visible;

    /**
     * Only touched while holding the INSTANCE monitor.
     */
    public final ArrayList<ForegroundListener> listeners;

    public boolean initialized;

    public ForegroundTracker() {
        inBackground = new AtomicBoolean();
        visible = new AtomicBoolean();
        listeners = new ArrayList<>();
        initialized = false;
    }

    /**
     * Registers the foreground tracker live instance with the current application.
     *
     * @param application The current application.
     */
    public static void initialize(@NonNull Application application) {
        ForegroundTracker tracker = INSTANCE;
        synchronized (tracker) {
            // Registration happens only once, so repeated calls never add the callbacks twice.
            if (!tracker.initialized) {
                application.registerActivityLifecycleCallbacks(tracker);
                application.registerComponentCallbacks(tracker);
                tracker.initialized = true;
            }
        }
    }

    /**
     * Adds a listener that will be notified upon changes in the foreground status.
     *
     * @param listener The listener to be added.
     */
    public void addListener(@NonNull ForegroundListener listener) {
        synchronized (INSTANCE) {
            listeners.add(listener);
        }
    }

    /**
     * Notifies all listeners that the foreground status of the application has changed.
     *
     * @param inBackground Whether or not the application is now in the background.
     */
    public void notifyListeners(boolean inBackground) {
        // Listeners run while the monitor is held, so a listener that blocks delays addListener
        // and other notifications.
        synchronized (INSTANCE) {
            for (ForegroundListener listener : listeners) {
                listener.onForegroundChanged(inBackground);
            }
        }
    }

    /**
     * Occurs when an activity is created.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // compareAndSet notifies only on the background-to-foreground change, so repeated creates
        // or resumes don't notify again.
        boolean wasInBackground = inBackground.compareAndSet(true, false);
        visible.set(true);
        if (wasInBackground) {
            notifyListeners(false);
        }
    }

    /**
     * Occurs when an activity is resumed.
     */
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        boolean wasInBackground = inBackground.compareAndSet(true, false);
        visible.set(true);
        if (wasInBackground) {
            notifyListeners(false);
        }
    }

    /**
     * Occurs when a system memory notification is posted; a hidden UI moves the application to
     * the background.
     */
    @Override
    public void onTrimMemory(int level) {
        // Only TRIM_MEMORY_UI_HIDDEN counts; compareAndSet ensures a single background
        // notification until an activity resumes.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN && inBackground.compareAndSet(false, true)) {
            // visible is set true here as well, so it does not reflect being hidden.
            visible.set(true);
            notifyListeners(true);
        }
    }

    /**
     * Pause, stop and the other lifecycle events are ignored; the background state comes only from
     * onTrimMemory.
     */
    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

    @Override
    public void onActivityStarted(@NonNull Activity activity) {}

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {}

    @Override
    public void onLowMemory() {}

    /**
     * A foreground-state-change listener.
     */
    public interface ForegroundListener {

        /**
         * The application has changed its foreground state.
         *
         * @param inBackground Whether or not the application is now in the background.
         */
        void onForegroundChanged(boolean inBackground);

    }

}
