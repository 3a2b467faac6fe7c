package com.google.android.apps.gmm.base.logging;

/**
 * Marker key for screen enums; use the shared INSTANCE.
 */
public final class ScreenLogKey implements LoggingEnumRegistry.LogKey {
    public static final ScreenLogKey INSTANCE = new ScreenLogKey(0);

    private ScreenLogKey() {
    }

    public ScreenLogKey(int i) {
    }
}
