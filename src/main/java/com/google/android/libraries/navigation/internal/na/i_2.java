/*
 * Fills a gx event after the base class. It stores a cw message built from the list c in field s
 * with bit 0x2000. It then passes the subclass's a() result to event.a.
 */
package com.google.android.libraries.navigation.internal.na;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.navconfig2.cw;
import com.google.android.libraries.navigation.internal.navconfig2.gx;

import java.util.Objects;

public abstract class i_2 extends a_2 {
    private final dq<com.google.android.libraries.navigation.internal.afu.b_2.d> c;

    public i_2(final com.google.android.libraries.navigation.internal.pz.b_2 clock) {
        super(clock.c());
        // Created empty, and nothing in this class adds to it, so the cw built below receives an
        // empty list.
        this.c = dq.h();
    }

    @Override
    public final synchronized void a(final gx.a_2 event) {
        super.a(event);
        // A new cw is built on every call; nothing is cached between events.
        final cw cues = (cw) (ap_2) ((cw.a_2) cw.a.q()).a(this.c).p();
        if (!event.b.B()) {
            event.r();
        }
        final gx responseProto = (gx) event.b;
        Objects.requireNonNull(cues);
        responseProto.s = cues;
        responseProto.b |= 0x2000;
        event.a(this.a());
    }

    public abstract cw a();
}
