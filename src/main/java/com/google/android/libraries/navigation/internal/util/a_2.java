/*
 * Declares a contract in which a(message, token, listener) returns a b_2 handle that a(b_2) later
 * takes back. The a_3 listener receives a c_2 outcome and a long time value. The remaining methods
 * take no arguments or a single boolean.
 */
package com.google.android.libraries.navigation.internal.util;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface a_2 {
    public interface b_2 {}

    public interface a_3 {
        void a(c_2 playbackResult);

        void a(long currentTimeMs);
    }

    /**
     * Two seconds in milliseconds, which is 2000, so the cast to int is exact.
     */
    public static final int g = (int) TimeUnit.SECONDS.toMillis(2);

    void a(List<com.google.android.libraries.navigation.internal.uu.b_2> soundSources);

    void f();

    void h();

    com.google.android.libraries.navigation.internal.ut.e e();

    com.google.android.libraries.navigation.internal.ur.b_2 d();

    void l();

    void m();

    void n();

    b_2 a(com.google.android.libraries.navigation.internal.uu.b_2 message, com.google.android.libraries.navigation.internal.ur.b_2 token, a_3 listener);

    void a(b_2 utterance);

    void a(boolean muted);
}
