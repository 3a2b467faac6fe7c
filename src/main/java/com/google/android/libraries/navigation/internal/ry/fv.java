/*
 * Reports true while any of nine flags in the owner's current rw.k state is set. The flags are
 * checked in a fixed order and the check stops at the first true; the result is false only when
 * all nine are false.
 */
package com.google.android.libraries.navigation.internal.ry;

final class fv implements com.google.android.libraries.navigation.internal.sx.j_2 {
    private final fa_2 a;

    public fv(fa_2 owner) {
        this.a = owner;
    }

    @Override // com.google.android.libraries.navigation.internal.sx.j_2
    public final boolean a() {
        com.google.android.libraries.navigation.internal.rw.k state = this.a.b().a();
        return state.g() || state.e() || state.b() || state.j() || state.a() || state.i() || state.f() || state.d() || state.h();
    }
}
