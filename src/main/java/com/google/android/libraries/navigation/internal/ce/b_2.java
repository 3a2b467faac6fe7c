/*
 * Created only through the static a, which keeps the clock and runs b once under the instance lock
 * before returning the object.
 */
package com.google.android.libraries.navigation.internal.ce;

import com.google.android.libraries.navigation.internal.clearcut.as;

public final class b_2 {
    private final com.google.android.libraries.navigation.internal.pz.b_2 a;

    private b_2(as scopedTimer, com.google.android.libraries.navigation.internal.pz.b_2 clock2) {
        this.a = clock2;
    }

    /**
     * Subtracts the clock's f() reading from its c() reading; for c() = 5000 and f() = 1200 the
     * result is 3800.
     */
    private final long a() {
        return this.a.c() - this.a.f();
    }

    // The elapsed time is computed but its result is not used.
    private final synchronized void b() {
        a();
    }

    public static b_2 a(as scopedTimer, com.google.android.libraries.navigation.internal.pz.b_2 clock2) {
        b_2 timer = new b_2(scopedTimer, clock2);
        timer.b();
        return timer;
    }
}
