/*
 * Builds a ListeningScheduler around the given scheduled executor service, with no caching, so
 * each call yields a new instance.
 */
package com.google.android.libraries.navigation.internal.scheduling;

import com.google.android.libraries.navigation.internal.concurrent.ListeningScheduler;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerModule {

    public static ListeningScheduler createScheduler(ScheduledExecutorService scheduledExecutorService) {
        return new ListeningScheduler(scheduledExecutorService);
    }
}
