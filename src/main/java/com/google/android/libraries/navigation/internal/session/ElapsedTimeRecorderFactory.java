/*
 * Produces ElapsedTimeRecorder objects for the dependency graph; each get() call asks the
 * ProcessInfoFetcher provider for a fetcher and wraps it in a new recorder.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.util.ProcessInfoFetcher;

public final class ElapsedTimeRecorderFactory implements Factory {
    private final Provider<ProcessInfoFetcher> timeSourceProvider;

    private ElapsedTimeRecorderFactory(Provider<ProcessInfoFetcher> provider) {
        this.timeSourceProvider = provider;
    }

    private static ElapsedTimeRecorder newRecorder(ProcessInfoFetcher processInfoFetcher) {
        return new ElapsedTimeRecorder(processInfoFetcher);
    }

    public static ElapsedTimeRecorderFactory create(Provider<ProcessInfoFetcher> provider) {
        return new ElapsedTimeRecorderFactory(provider);
    }

    @Override
    public final Object get() {
        // The fetcher is obtained here at creation time, unlike ClientInfoModifierFactory, which
        // hands lazy wrappers to the object it builds.
        return newRecorder(this.timeSourceProvider.get());
    }
}
