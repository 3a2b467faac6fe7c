package com.google.android.libraries.navigation.internal.lw;

/**
 * A cache that allows locking of individual records.
 */
public interface Locker {
    /**
     * Returns null when the record cannot be locked.
     */
    LockHandle open(String key);
}
