/*
 * Forwards the a and b callbacks it receives to the l_2 listener given at construction, one call
 * each, with nothing added.
 */
package com.google.android.libraries.navigation.internal.rh;

final class h_2 implements com.google.android.libraries.navigation.internal.nc.a_2.a_3 {
    private l_2 a;

    public h_2(l_2 listener) {
        this.a = listener;
    }

    @Override
    public final void a() {
        this.a.a();
    }

    @Override
    public final void b() {
        this.a.b();
    }
}
