/*
 * Connects event-bus deliveries to CacheManager. CacheManager registers one instance in register()
 * and removes it in unregister(), and each onEvent runs shouldTrim and discards its boolean
 * result.
 */
package com.google.android.libraries.navigation.internal.ja;

import com.google.android.libraries.navigation.internal.events.EventListener;
import com.google.android.libraries.navigation.internal.events.MemoryInfo;

/**
 * Runs the cache manager's trim check on every event it receives.
 */
final class CacheManagerListener implements EventListener {
    private final CacheManager cacheManager;

    public CacheManagerListener(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    private final void trim() {
        cacheManager.shouldTrim();
    }

    @Override
    public final void onEvent(Object param) {
        // The cast runs before the trim check, so a param that isn't a MemoryInfo throws
        // ClassCastException and no trim happens.
        MemoryInfo memoryEvent = (MemoryInfo) param;
        trim();
    }
}
