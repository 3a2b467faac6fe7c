/*
 * Marker key with one shared instance, passed to LoggingEnumRegistry with the second enum mapping.
 */
package com.google.android.apps.gmm.base.logging;

public final class ActionLogKey implements LoggingEnumRegistry.LogKey {
    public static final ActionLogKey INSTANCE = new ActionLogKey(0);

    private ActionLogKey() {
    }

    public ActionLogKey(int i) {
    }
}
