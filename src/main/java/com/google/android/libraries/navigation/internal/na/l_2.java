/*
 * Adds a bb_2 message to the options and an av message to each event. During the options build it
 * stores count at bit 0x1 and, when mode is set, a value derived from mode through au.a. The
 * result goes into field o with bit 0x10000. During event filling it takes a builder from b(),
 * sets its field f at bit 0x40, and stores the result in the event's field f with bit 0x4.
 */
package com.google.android.libraries.navigation.internal.na;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.clientinfo.ai_2;
import com.google.android.libraries.navigation.internal.route.af_2;
import com.google.android.libraries.navigation.internal.route.bb_2;
import com.google.android.libraries.navigation.internal.places.av;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.navconfig2.gx;
import com.google.android.libraries.navigation.internal.impression.au;

import java.util.Objects;

public final class l_2 extends g_2 {
    private final int d;
    private final ai_2.a_2 c;

    public l_2(final int count, final com.google.android.libraries.navigation.internal.pz.b_2 clock, final ai_2.a_2 mode, final at<com.google.android.libraries.navigation.internal.aax.m_2> optional) {
        super(clock.c(), optional);
        // mode may be null; the options build then skips the au.a part.
        this.c = mode;
        this.d = count;
    }

    @Override
    public final synchronized void a(final af_2.a_2 builder) {
        super.a(builder);
        // Built anew on every options build, so count and mode are read fresh each time.
        final bb_2.a_2 indexBuilder = (bb_2.a_2) bb_2.a.q();
        final int count = this.d;
        if (!indexBuilder.b.B()) {
            indexBuilder.r();
        }
        final bb_2 index = (bb_2) indexBuilder.b;
        index.b |= 0x1;
        index.d = count;
        final ai_2.a_2 mode = this.c;
        // With a null mode, only count is set on the bb_2 message.
        if (mode != null) {
            indexBuilder.a(au.a(mode));
        }
        if (!builder.b.B()) {
            builder.r();
        }
        final af_2 navigationOptions = (af_2) builder.b;
        final bb_2 built = (bb_2) (ap_2) indexBuilder.p();
        Objects.requireNonNull(built);
        navigationOptions.o = built;
        navigationOptions.b |= 0x10000;
    }

    @Override
    public final synchronized void a(final gx.a_2 event) {
        super.a(event);
        // b() comes from the base class and must yield an av builder, or the cast below fails.
        final ap_2.b_2 detailsBuilder = this.b();
        // The value written to f is read from aav.j_2.B.a each time.
        final int code = com.google.android.libraries.navigation.internal.aav.j_2.B.a;
        if (!detailsBuilder.b.B()) {
            detailsBuilder.r();
        }
        final av parkingDetails = (av) detailsBuilder.b;
        parkingDetails.b |= 0x40;
        parkingDetails.f = code;
        final av parkingDetails2 = (av) (ap_2) detailsBuilder.p();
        if (!event.b.B()) {
            event.r();
        }
        final gx responseProto = (gx) event.b;
        Objects.requireNonNull(parkingDetails2);
        responseProto.f = parkingDetails2;
        responseProto.b |= 0x4;
    }
}
