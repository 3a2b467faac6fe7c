/*
 * Adds a subclass-supplied bk_2 to the options after the base fields. It is stored in field q with
 * bit 0x100000, through a final override so subclasses cannot skip the super call.
 */
package com.google.android.libraries.navigation.internal.na;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.route.af_2;
import com.google.android.libraries.navigation.internal.route.bk_2;

import java.util.Objects;

public abstract class m_2 extends g_2 {
    public m_2(final com.google.android.libraries.navigation.internal.pz.b_2 clock, final at<com.google.android.libraries.navigation.internal.aax.m_2> optional) {
        super(clock.c(), optional);
    }

    public abstract bk_2 a();

    @Override
    public final synchronized void a(final af_2.a_2 builder) {
        super.a(builder);
        // a() must not return null, or the requireNonNull below throws before bit 0x100000 is set.
        final bk_2 renderContext = this.a();
        if (!builder.b.B()) {
            builder.r();
        }
        final af_2 navigationOptions = (af_2) builder.b;
        Objects.requireNonNull(renderContext);
        navigationOptions.q = renderContext;
        navigationOptions.b |= 0x100000;
    }
}
