/*
 * Holds a kind and a label given at construction. Each time an event is filled, it builds a fresh
 * dq entry holding the kind's c value at bit 0x1 and the label at bit 0x2. That entry is stored in
 * the event's field o with bit 0x100.
 */
package com.google.android.libraries.navigation.internal.na;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.navconfig2.dq;
import com.google.android.libraries.navigation.internal.navconfig2.gx;

import java.util.Objects;

public final class k extends a_2 {
    private final dq.b_2 c;
    private final String d;

    public k(final dq.b_2 kind, final String label, final com.google.android.libraries.navigation.internal.pz.b_2 clock) {
        super(clock.c());
        az.a(kind);
        az.a(label);
        this.c = kind;
        this.d = label;
    }

    @Override
    public final synchronized void a(final gx.a_2 event) {
        super.a(event);
        // A new builder per call, so every event gets its own dq message.
        final ap_2.b_2 entryBuilder = (dq.a_2) dq.a.q();
        final dq.b_2 kind = this.c;
        if (!entryBuilder.b.B()) {
            entryBuilder.r();
        }
        final dq entry = (dq) entryBuilder.b;
        // Stores the kind's numeric c field, not the kind object.
        entry.c = kind.c;
        entry.b |= 0x1;
        final String label = this.d;
        if (!entryBuilder.b.B()) {
            entryBuilder.r();
        }
        final dq entry2 = (dq) entryBuilder.b;
        Objects.requireNonNull(label);
        entry2.b |= 0x2;
        entry2.d = label;
        if (!event.b.B()) {
            event.r();
        }
        final gx responseProto = (gx) event.b;
        final dq built = (dq) (ap_2) entryBuilder.p();
        Objects.requireNonNull(built);
        responseProto.o = built;
        responseProto.b |= 0x100;
    }
}
