/*
 * Holds one item through three stages: a(T) stores the newest in b, a() copies b into c, and b()
 * copies c into d and calls h() on it. An item gets f() when a stage drops it while no other stage
 * still holds it. bf drives a() and then b() under its own lock, which a(T) also takes.
 */
package com.google.android.libraries.navigation.internal.ry;

final class bh_2<T extends com.google.android.libraries.navigation.internal.rd.x_2<T, ?>>
        implements com.google.android.libraries.navigation.internal.rd.aa_2<T> {
    private T d;
    private final bf a;
    private T b;
    private T c;

    public bh_2(bf owner) {
        this.b = null;
        this.c = null;
        this.d = null;
        this.a = owner;
    }

    public final void a() {
        T current = this.b;
        T previous = this.c;
        if (current != previous) {
            if (previous != null) {
                if (previous != this.d) {
                    previous.f();
                }
            }

            this.c = this.b;
        }
    }

    /**
     * Moves c into d. The old d gets f() unless it is also b, and the new d gets h(). Nothing happens when they are
     * already equal.
     */
    public final void b() {
        T prepared = this.d;
        if (prepared == this.c) {
        } else {
            if (prepared != null && prepared != this.b) {
                prepared.f();
            }

            T previous = this.c;
            this.d = previous;

            if (previous != null) {
                previous.h();
            }

        }
    }

    @Override
    public final void a(T item) {
        // Example: a(x), a(), then a(y). x is still c, so it gets no f() here; the next a() drops
        // it from c and calls f() unless x is also d.
        synchronized (this.a) {
            T current = this.b;
            if (item == current) {
            } else {
                if (current != null) {
                    if (current != this.c) {
                        if (current != this.d) {
                            current.f();
                        }
                    }
                }

                this.b = item;
            }
        }
    }
}
