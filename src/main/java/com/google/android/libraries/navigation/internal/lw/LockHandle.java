/*
 * Handle returned by Locker.open; close reports whether releasing succeeded.
 */
package com.google.android.libraries.navigation.internal.lw;

public interface LockHandle {
    boolean close();
}
