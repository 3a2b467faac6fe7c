/*
 * Pairs a version counter a with an aq value b. Setting b through a(aq) increments a. a(result)
 * reports true when the result's k() differs from the current version.
 */
package com.google.android.libraries.navigation.internal.so;

import com.google.android.libraries.navigation.internal.style2.aq;

public final class s_2 {
    public long a = 0L;
    public aq b;

    public s_2(aq state) {
        this.b = state;
    }

    /**
     * Both fields are copied under the source's lock.
     */
    public final void a(s_2 source) {
        synchronized (source) {
            this.a = source.a;
            this.b = source.b;
        }
    }

    private final boolean a(long version) {
        return this.a == version;
    }

    public final synchronized void a() {
        this.a++;
    }

    public final synchronized void a(aq state) {
        this.b = state;
        a();
    }

    public final boolean a(com.google.android.libraries.navigation.internal.sv.b_2 result) {
        return !a(result.k());
    }
}
