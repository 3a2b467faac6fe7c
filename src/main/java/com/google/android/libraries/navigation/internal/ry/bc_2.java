/*
 * Wraps a do__2 entry built from a polyline style and a priority, and adds a switch, g(), after
 * which a() returns -1 and f() returns bp_2.a instead of the superclass results. The b, c and d
 * methods each start a different aef builder and store the current a() value in one of its fields,
 * so a switched-off entry writes -1. h() hands this object back to its gl_2 pool inside a trace
 * section named "reloadTextures".
 */
package com.google.android.libraries.navigation.internal.ry;

import com.google.android.libraries.navigation.internal.polyline.by;
import com.google.android.libraries.navigation.internal.style2.bo_2;
import com.google.android.libraries.navigation.internal.style2.bp_2;

final class bc_2 extends do__2 implements com.google.android.libraries.navigation.internal.rd.w_2 {

    private final gl_2 c;
    /**
     * Set once by g() and never cleared here; it is read under this object's lock.
     */
    private boolean d_4 = false;

    public bc_2(gl_2 pool, gj_2 delegate, by style, int priority) {
        super(delegate, -1L, bo_2.a(style), priority);
        this.c = pool;
    }

    @Override
    public final int a() {
        synchronized (this) {
            if (d_4) {
                return -1;
            }
        }

        return super.a();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.aef.bb_2.a_2 b() {
        com.google.android.libraries.navigation.internal.aef.bb_2.a_2 build = (com.google.android.libraries.navigation.internal.aef.bb_2.a_2) com.google.android.libraries.navigation.internal.aef.bb_2.a.q();
        int rank = a();
        // Each builder in this class gets r() before its first write when b.B() is false.
        if (!build.b.B()) {
            build.r();
        }

        com.google.android.libraries.navigation.internal.aef.bb_2 rule = (com.google.android.libraries.navigation.internal.aef.bb_2) build.b;
        // Sets bit 2 of b together with d; c and d set bits 1 and 0x800 with their own fields.
        rule.b |= 2;
        rule.d = rank;

        return build;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.aef.bc_2.b_2 c() {
        com.google.android.libraries.navigation.internal.aef.bc_2.b_2 build = (com.google.android.libraries.navigation.internal.aef.bc_2.b_2) com.google.android.libraries.navigation.internal.aef.bc_2.a.q();
        int rank = a();
        if (!build.b.B()) {
            build.r();
        }

        com.google.android.libraries.navigation.internal.aef.bc_2 group = (com.google.android.libraries.navigation.internal.aef.bc_2) build.b;
        group.b |= 1;
        group.d = rank;

        return build;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.aef.bf.b_2 d() {
        com.google.android.libraries.navigation.internal.aef.bf.b_2 builder = (com.google.android.libraries.navigation.internal.aef.bf.b_2) com.google.android.libraries.navigation.internal.aef.bf.a.q();
        int rank = a();
        if (!builder.b.B()) {
            builder.r();
        }

        com.google.android.libraries.navigation.internal.aef.bf feature = (com.google.android.libraries.navigation.internal.aef.bf) builder.b;
        feature.b |= 0x800;
        feature.l = rank;

        return builder;
    }

    @Override
    public final bp_2 f() {
        synchronized (this) {
            if (d_4) {
                return bp_2.a;
            }
        }

        return super.f();
    }

    @Override
    public final void g() {
        synchronized (this) {
            d_4 = true;
        }
    }

    public final void h() {
        com.google.android.libraries.navigation.internal.ld.e section = com.google.android.libraries.navigation.internal.ld.d.a("reloadTextures");

        try {
            synchronized (this) {
                gl_2 pool = this.c;
                // A null pool skips the reload; otherwise b is cleared before pool.a(this, true),
                // and both happen under this object's lock.
                if (pool != null) {
                    b = false;
                    pool.a(this, true);
                }
            }
        } catch (Throwable error) {
            // The section is closed on failure too, as in try-with-resources, and an error from
            // close is attached to the original as suppressed before the original is rethrown.
            if (section != null) {
                try {
                    section.close();
                } catch (Throwable closeError) {
                    bb_2.a(error, closeError);
                }
            }

            throw error;
        }

        if (section != null) {
            section.close();
        }

    }

}
