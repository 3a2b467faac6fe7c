/*
 * Adds a fixed integer tag to the options message. The tag is written to field p with bit 0x40000
 * after g_2 has added its own fields, and the optional passed up is the shared aae.a_2.a instance.
 */
package com.google.android.libraries.navigation.internal.na;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.route.af_2;

public final class h_2 extends g_2 {
    private final int c;

    public h_2(final int tag, final com.google.android.libraries.navigation.internal.pz.b_2 clock) {
        // Both the time and the base time come from a single clock.c() reading.
        super(clock.c(), (at) com.google.android.libraries.navigation.internal.aae.a_2.a);
        this.c = tag;
    }

    @Override
    public final synchronized void a(final af_2.a_2 builder) {
        super.a(builder);
        final int tag = this.c;
        if (!builder.b.B()) {
            builder.r();
        }
        final af_2 navigationOptions = (af_2) builder.b;
        navigationOptions.b |= 0x40000;
        navigationOptions.p = tag;
    }
}
