/*
 * Runnable that a_3.onFailed posts to executor v; it fails the listener's future with the error
 * converted by kt.c_2.a.
 */
package com.google.android.libraries.navigation.internal.ko;

import org.chromium.net.CronetException;

/** Notifies the listener on a failure. */
final class e implements Runnable {
    private final a_2.a_3 b;
    private final CronetException a;

    public e(a_2.a_3 listener, CronetException error) {
        this.b = listener;
        this.a = error;
    }

    @Override
    public final void run() {
        b.a.a(com.google.android.libraries.navigation.internal.kt.c_2.a(a));
    }
}
