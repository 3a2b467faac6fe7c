/*
 * Picks a drawable-based value for a gw.b_2.a_2 view model from the ordinal of the object its c()
 * returns, and yields null when c() is null or the ordinal has no case. Two builders are used.
 * bh.h_2.b takes two resource constants as they are, while bh.h_2.a takes two qr.a_2.b results,
 * each pairing one resource with a wrapped ar.a_2 constant. In the h_2.a cases both arguments use
 * the same resource and differ only in that constant. The public a(cq, Context) casts the model
 * and never uses the Context.
 */
package com.google.android.libraries.navigation.internal.gu;

import android.content.Context;

import com.google.android.apps.gmm.locationsharing.resources.R$drawable;
import com.google.android.libraries.navigation.internal.curvular.cq;

final class as implements com.google.android.libraries.navigation.internal.qi.bq {

    private static com.google.android.libraries.navigation.internal.qr.w_2 a(com.google.android.libraries.navigation.internal.gw.b_2.a_2 styleVar) {
        // A null c() returns null at once, before the switch would dereference it with ordinal().
        if (styleVar.c() == null) {
            return null;
        }
        // Picks the icon by the ordinal of the item's type; unlisted types get none.
        switch (styleVar.c().ordinal()) {
            // Ordinals 0, 1 and 9 pass two constants straight to h_2.b; for example, ordinal 1
            // gives h_2.b(s.d.i, s.d.j).
            case 0:
                return com.google.android.libraries.navigation.internal.bh.h_2.b(com.google.android.libraries.navigation.internal.s.d.g, com.google.android.libraries.navigation.internal.s.d.h);
            case 1:
                return com.google.android.libraries.navigation.internal.bh.h_2.b(com.google.android.libraries.navigation.internal.s.d.i, com.google.android.libraries.navigation.internal.s.d.j);
            // Here ar.a_2.G goes in the first argument and ar.a_2.k in the second, both wrapped
            // around the same s.d.t resource.
            case 2:
                return com.google.android.libraries.navigation.internal.bh.h_2.a(com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.s.d.t, com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.G)), com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.s.d.t, com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.k)));
            // Same G and k pair as ordinal 2, with ij.a_2.c as the shared resource instead.
            case 3:
                return com.google.android.libraries.navigation.internal.bh.h_2.a(com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ij.a_2.c, com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.G)), com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ij.a_2.c, com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.k)));
            // Ordinals 4, 5 and 6 all use the y and O pair of ar.a_2 constants and differ only in
            // the resource.
            case 4:
                return com.google.android.libraries.navigation.internal.bh.h_2.a(com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.c_2.quantum_gm_ic_navigation_black_24, com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.y)), com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.c_2.quantum_gm_ic_navigation_black_24, com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.O)));
            case 5:
                return com.google.android.libraries.navigation.internal.bh.h_2.a(com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.fo.d.u, com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.y)), com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.fo.d.u, com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.O)));
            case 6:
                return com.google.android.libraries.navigation.internal.bh.h_2.a(com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ij.a_2.b, com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.y)), com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ij.a_2.b, com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.O)));
            case 9:
                return com.google.android.libraries.navigation.internal.bh.h_2.b(com.google.android.libraries.navigation.internal.fo.d.n, com.google.android.libraries.navigation.internal.fo.d.o);
            case 10:
                return com.google.android.libraries.navigation.internal.bh.h_2.a(com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ij.a_2.b, com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.i)), com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ij.a_2.b, com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.I)));
            case 11:
                return com.google.android.libraries.navigation.internal.bh.h_2.a(com.google.android.libraries.navigation.internal.qr.a_2.b(R$drawable.ic_person_share_icon, com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.e)), com.google.android.libraries.navigation.internal.qr.a_2.b(R$drawable.ic_person_share_icon, com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.I)));
            // Ordinals 7, 8 and any from 12 up have no case; an ordinal of 7, for example, returns
            // null just as a null c() does.
            default:
                return null;
        }
    }

    @Override // com.google.android.libraries.navigation.internal.qi.bq
    public final Object a(cq viewModel, Context context) {
        // The Context is unused, and a model that is not a gw.b_2.a_2 raises ClassCastException at
        // this cast.
        return a((com.google.android.libraries.navigation.internal.gw.b_2.a_2) viewModel);
    }

    public as() {
    }
}
