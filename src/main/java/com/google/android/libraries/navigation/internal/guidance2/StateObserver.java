package com.google.android.libraries.navigation.internal.guidance2;

import java.util.concurrent.Executor;

/**
 * Manages observation of {@link GuidanceCallback} instances.
 */
public interface StateObserver {
    /**
     * Registers {@code observer}.
     */
    void onObserve(final GuidanceCallback observer);

    /**
     * Registers {@code observer}, invoking it on the provided {@code executor}.
     */
    void onObserve(final GuidanceCallback observer, final Executor executor);
}
