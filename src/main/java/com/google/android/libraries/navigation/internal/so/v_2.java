/*
 * When run, calls b() on the n field of its r_2 owner.
 */
package com.google.android.libraries.navigation.internal.so;

public final class v_2 implements Runnable {
    private r_2 a;

    @Override // java.lang.Runnable
    public final void run() {
        this.a.n.b();
    }

    public v_2(r_2 owner) {
        this.a = owner;
    }
}
