/*
 * Implements v_2 for an owning k. Each method returns at once when the incoming value equals the
 * one k already reports. Otherwise it stores the new value on k and then makes a fixed sequence of
 * calls on k, so repeated identical notifications do no work.
 */
package com.google.android.libraries.navigation.internal.gx;

final class q_2
implements v_2 {
    private final k a;

    public q_2(k owner) {
        this.a = owner;
    }

    @Override
    public final void a(boolean enabled) {
        k owner = this.a;
        // This early return means the calls below run only when the first flag actually flips.
        if (k.C(owner) == enabled) {
            return;
        }
        k owner2 = this.a;
        k.g(owner2, enabled);
        k owner3 = this.a;
        // On a change of the first flag, the calls go in this order: c() on d(owner), then k.u,
        // then b() and a() on d(owner).
        k.d(owner3).c();
        k owner4 = this.a;
        k.u(owner4);
        k owner5 = this.a;
        k.d(owner5).b();
        k owner6 = this.a;
        k.d(owner6).a();
    }

    @Override
    public final void b(boolean enabled) {
        k owner = this.a;
        if (k.E(owner) == enabled) {
            return;
        }
        k owner2 = this.a;
        k.h(owner2, enabled);
        k owner3 = this.a;
        // Unlike the first flag's path, this one passes true to k.c and calls only b() on
        // d(owner).
        k.c(owner3, true);
        k owner4 = this.a;
        k.d(owner4).b();
    }
}
