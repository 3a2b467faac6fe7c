/*
 * Supplier that assembles a new ss.c_2 on each a() call from the owner's parts. It uses the a()
 * result of fa_2.o cast to fc.r_2, a tileprep a_2 built from ten owner values including the public
 * field a, and three further owner values. The cast throws ClassCastException if that result is
 * not an fc.r_2.
 */
package com.google.android.libraries.navigation.internal.ry;

import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.tileprep.a_2;

final class fx implements cg_2 {
    private final fa_2 a;

    public fx(fa_2 owner) {
        this.a = owner;
    }

    private final com.google.android.libraries.navigation.internal.ss.c_2 b() {
        return new com.google.android.libraries.navigation.internal.ss.c_2((fc.r_2) fa_2.o(this.a).a(), new a_2(fa_2.g(this.a), fa_2.b(this.a), fa_2.d(this.a), fa_2.a(this.a), fa_2.k(this.a), fa_2.n(this.a), fa_2.e(this.a), fa_2.p(this.a), this.a.a, fa_2.q(this.a)), fa_2.j(this.a), fa_2.c(this.a).a(), fa_2.l(this.a));
    }

    @Override // com.google.android.libraries.navigation.internal.aae.cg_2
    public final Object a() {
        return b();
    }
}
