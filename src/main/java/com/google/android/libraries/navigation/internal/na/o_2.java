/*
 * Mutable holder whose public fields callers fill before calling a(), which passes them all to a
 * new p_2. Defaults set here: i is false, l is the shared aae.a_2.a instance, and n is a new v_2.
 */
package com.google.android.libraries.navigation.internal.na;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.clientinfo.ai_2;
import com.google.android.libraries.navigation.internal.clientinfo.x_2;
import com.google.android.libraries.navigation.internal.routing.s_2;
import com.google.android.libraries.navigation.internal.impression.v_2;

public final class o_2 {
    public com.google.android.libraries.navigation.internal.mz.at a;
    public String c;
    public String d;
    public com.google.android.libraries.navigation.internal.ms.c_2 k;
    public String f;
    public com.google.android.libraries.navigation.internal.abe.p_2 h;
    public at<com.google.android.libraries.navigation.internal.aax.m_2> l;
    public com.google.android.libraries.navigation.internal.mz.q_2 j;
    public String e;
    public s_2.a_2 b;
    public boolean i;
    /**
     * Only settable through a(x_2), which returns this so calls can be chained.
     */
    private x_2 m;
    public ai_2 g;
    private v_2 n;

    public o_2() {
        this.i = false;
        this.l = (at<com.google.android.libraries.navigation.internal.aax.m_2>) (at) com.google.android.libraries.navigation.internal.aae.a_2.a;
        this.n = new v_2();
    }

    public final synchronized o_2 a(final x_2 meter) {
        this.m = meter;
        return this;
    }

    public final p_2 a() {
        // Fields a and k pass through az.a; the rest go as they stand, along with two nulls and a
        // zero byte.
        return new p_2(az.a(this.a), az.a(this.k), this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.m, this.j, this.l, null, null, this.n, (byte) 0);
    }
}
