/*
 * Ties a NetworkStatsLogger's per-session recording to the activity lifecycle. A resumed activity
 * opens a recording window, and a paused one closes it and flushes the session metrics. A
 * destroyed one calls the logger's onDestroy, and the other callbacks do nothing.
 * NetworkStatsLogger.register installs it on the Application.
 */
package com.google.android.libraries.navigation.internal.network2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    private final NetworkStatsLogger logger;

    public ActivityLifecycleListener(NetworkStatsLogger logger) {
        this.logger = logger;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        logger.onDestroy();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // stopRecording does nothing when no window is open, so a pause without a prior resume is
        // harmless.
        logger.stopRecording();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        logger.startRecording();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
