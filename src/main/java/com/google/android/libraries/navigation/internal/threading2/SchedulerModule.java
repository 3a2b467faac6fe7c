/*
 * Holds one shared BackgroundThreadPoolProvider instance in a public static constant.
 */
package com.google.android.libraries.navigation.internal.threading2;

public final class SchedulerModule {
    public static final BackgroundThreadPoolProvider module = new BackgroundThreadPoolProvider();
}
