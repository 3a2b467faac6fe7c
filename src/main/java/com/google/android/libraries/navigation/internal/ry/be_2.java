/*
 * Represents a priority as a reusable bn_2 message: the constructor writes the priority into it
 * once, and b, c and d each return a new aef builder with that same message set under the bp_2.d,
 * bp_2.c and bp_2.b keys. Runnables given to a(Runnable) go straight to the bd_2 executor.
 */
package com.google.android.libraries.navigation.internal.ry;

import com.google.android.libraries.navigation.internal.polyline.bn_2;
import com.google.android.libraries.navigation.internal.polyline.bp_2;
import com.google.android.libraries.navigation.internal.message.ap_2;

public final class be_2 implements com.google.android.libraries.navigation.internal.rz.e {
    private final bd_2 b;
    public final int a;
    private final bn_2 c;

    public be_2(int priority, bd_2 executor) {
        this.a = priority;
        this.b = executor;
        ap_2.b_2 builder = (bn_2.a_2) bn_2.a.q();
        if (!builder.b.B()) {
            builder.r();
        }

        bn_2 message = (bn_2) builder.b;
        message.b |= 1;
        message.c = priority;
        // Built once and shared by e() and by every builder returned below.
        this.c = (bn_2) (ap_2) builder.p();
    }

    @Override
    public final void a(Runnable runnable) {
        this.b.a(runnable);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.aef.bb_2.a_2 b() {
        return (com.google.android.libraries.navigation.internal.aef.bb_2.a_2) ((com.google.android.libraries.navigation.internal.aef.bb_2.a_2) com.google.android.libraries.navigation.internal.aef.bb_2.a.q())
                .b(bp_2.d, this.c);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.aef.bc_2.b_2 c() {
        return (com.google.android.libraries.navigation.internal.aef.bc_2.b_2) ((com.google.android.libraries.navigation.internal.aef.bc_2.b_2) com.google.android.libraries.navigation.internal.aef.bc_2.a.q())
                .b(bp_2.c, this.c);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.aef.bf.b_2 d() {
        return (com.google.android.libraries.navigation.internal.aef.bf.b_2) ((com.google.android.libraries.navigation.internal.aef.bf.b_2) com.google.android.libraries.navigation.internal.aef.bf.a.q())
                .b(bp_2.b, this.c);
    }

    /**
     * Any other be_2 matches, whatever its priority, and the flag is not consulted.
     */
    @Override
    public final boolean a(com.google.android.libraries.navigation.internal.rd.bb_2 other, boolean flag) {
        return other instanceof be_2;
    }

    /**
     * Fixed at -1 for every instance; the priority lives only in field a and message c.
     */
    @Override
    public final int a() {
        return -1;
    }

    @Override
    public final bn_2 e() {
        return this.c;
    }
}
