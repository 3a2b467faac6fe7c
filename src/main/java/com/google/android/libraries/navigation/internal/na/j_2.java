/*
 * Lets subclasses add two values through final overrides. During the options build, a() supplies
 * an au that is stored in field m with bit 0x4000 after the base fields. During event filling, l()
 * supplies an extension that is added to the event only when it is non-null.
 */
package com.google.android.libraries.navigation.internal.na;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.route.af_2;
import com.google.android.libraries.navigation.internal.route.au;
import com.google.android.libraries.navigation.internal.navconfig2.gx;

import java.util.Objects;

public abstract class j_2 extends g_2 {
    public j_2(final com.google.android.libraries.navigation.internal.pz.b_2 clock, final at<com.google.android.libraries.navigation.internal.aax.m_2> optional) {
        super(clock.c(), optional);
    }

    public abstract au a();

    public abstract com.google.android.libraries.navigation.internal.afu.b_2.d l();

    @Override
    public final synchronized void a(final af_2.a_2 builder) {
        super.a(builder);
        // a() must not return null, or the requireNonNull below throws before bit 0x4000 is set.
        final au routeRequest = this.a();
        if (!builder.b.B()) {
            builder.r();
        }
        final af_2 navigationOptions = (af_2) builder.b;
        Objects.requireNonNull(routeRequest);
        navigationOptions.m = routeRequest;
        navigationOptions.b |= 0x4000;
    }

    @Override
    public final synchronized void a(final gx.a_2 event) {
        super.a(event);
        final com.google.android.libraries.navigation.internal.afu.b_2.d extension = this.l();
        // A null from l() leaves the event exactly as the base classes filled it.
        if (extension != null) {
            event.a(extension);
        }
    }
}
