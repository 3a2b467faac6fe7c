/*
 * Sentinel KeyStrategy recognised by identity in CrashMonitor; getKeys always throws
 * UnsupportedOperationException.
 */
package com.google.android.libraries.navigation.internal.clearcut;

final class NoDelayStrategy implements CrashMonitor.KeyStrategy {
    public NoDelayStrategy() {
    }

    @Override
    public final CrashMonitor.KeyPair getKeys(boolean oom) {
        throw new UnsupportedOperationException("Not supported in NoDelayStrategy");
    }
}
