/*
 * Copies the six long values of another pz.b_2 once, at construction, and serves those copies from
 * the same interface methods, so later changes in the source do not show. Field names do not match
 * the methods: a() returns timeF, b() timeB, c() timeG, d() timeH, e() timeD and f() timeI; only
 * timeG is public.
 */
package com.google.android.libraries.navigation.internal.util;

public final class TimeSnapshot implements com.google.android.libraries.navigation.internal.pz.b_2 {
    private final long timeB;
    private final long timeD;
    private final long timeF;
    public final long timeG;
    private final long timeH;
    private final long timeI;

    public TimeSnapshot(com.google.android.libraries.navigation.internal.pz.b_2 source) {
        this.timeB = source.b();
        this.timeD = source.e();
        this.timeF = source.a();
        this.timeG = source.c();
        this.timeH = source.d();
        this.timeI = source.f();
    }

    @Override
    public final long a() {
        return this.timeF;
    }

    @Override
    public final long b() {
        return this.timeB;
    }

    @Override
    public final long c() {
        return this.timeG;
    }

    @Override
    public final long d() {
        return this.timeH;
    }

    @Override
    public final long e() {
        return this.timeD;
    }

    @Override
    public final long f() {
        return this.timeI;
    }
}
