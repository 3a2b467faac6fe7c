/*
 * Listens on an event bus for two event types and forwards them to a registered r_2. Only events
 * whose a field holds an aa_2 instance are forwarded; a uy.u_2 event triggers a() and an x_2 event
 * triggers b(). a(r_2) stores the callbacks and subscribes through u_2, so it must run before
 * events can arrive. a() unsubscribes and clears them.
 */
package com.google.android.libraries.navigation.internal.gx;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.je.e;
import com.google.android.libraries.navigation.internal.events3.x_2;
import com.google.android.libraries.navigation.internal.prompts.aa_2;

final class s_2 {
    private final e a;
    private r_2 b;

    public s_2(e bus) {
        this.a = az.a(bus);
    }

    public final void a(com.google.android.libraries.navigation.internal.uy.u_2 event) {
        if (event.a instanceof aa_2) {
            // b is set by a(r_2) and cleared by a(), so a handler that runs outside that window
            // reads null here.
            r_2 callbacks = az.a(this.b);
            callbacks.a();
        }
    }

    public final void a(x_2 event) {
        if (event.a instanceof aa_2) {
            r_2 callbacks = az.a(this.b);
            callbacks.b();
        }
    }

    public final void a(r_2 callbacks) {
        this.b = az.a(callbacks);
        u_2.a(this.a, this);
    }

    public final void a() {
        // Unsubscribing before b is nulled keeps events from being delivered while b is already
        // cleared.
        this.a.a(this);
        this.b = null;
    }
}
