/*
 * Resolves a lookup keyed by containingType and an int i to a static ap_2.h_2 field held in
 * another class, or to null. containingType is matched only by the exact binary name of its
 * runtime class, checked against a fixed chain of string comparisons. Once a name matches, i is
 * matched by a switch or if chain that belongs to that name alone. Nothing is cached or shared
 * between calls; each hit reads a static field, which initializes its holder class on first use. A
 * name outside the chain, or an i not listed for a matched name, yields null.
 */
package com.google.android.libraries.navigation.internal.afo;

final class j_2 extends ae_2 {
    public j_2() {
        // Passes the byte 0 to the ae_2 constructor that takes a byte; j_2 has no fields of its
        // own to set.
        super((byte) 0);
    }

    // Maps the containing message class and field number to its registered extension.
    @Override
    public final <CT extends cd_2> ap_2.h_2<CT, ?> a(CT containingType, int i) {
        // getName gives the binary name, so nested classes carry a dollar sign, as in ahu.k$a. A
        // null containingType throws NullPointerException here, and a subclass of a listed class
        // does not match its parent's name.
        String name = containingType.getClass().getName();
        if (name.equals("com.google.android.libraries.navigation.internal.ahu.k$a")) {
            // For ahu.k$a only i equal to 2 resolves; any other i returns null.
            if (i != 2) {
                return null;
            }
            // The cast goes through the raw ap_2.h_2 because the field's own type arguments cannot
            // be cast straight to ap_2.h_2<CT, ?>. The compiler cannot check CT against the field
            // here.
            return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.ahu.i_2.a_2.b;
        } else if (name.equals("com.google.android.libraries.navigation.internal.aee.b")) {
            // aee.b is a switch over seven listed values of i. For example, i = 12345 returns
            // adf.a_2.b, while i = 12346 falls to default and returns null.
            switch (i) {
                case 12345:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.adf.a_2.b;
                case 299174093:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.abp.c_2.b;
                case 303205372:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.agp.a_2.b;
                case 361814206:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.abn.a_2.b;
                case 394071029:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.adz.a_2.b;
                case 436338559:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aft.a_2.b;
                case 462018071:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aea.a_2.b;
                default:
                    return null;
            }
        } else if (name.equals("com.google.android.libraries.navigation.internal.aef.l")) {
            // aef.l accepts only 436262924, mapped to aef.ad_2.ag. The same number under aef.bf
            // gives aef.ad_2.aa instead, so values are matched per name, not globally.
            if (i != 436262924) {
                return null;
            }
            return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.ag;
        } else if (name.equals("com.google.android.libraries.navigation.internal.aef.s")) {
            // aef.s lists fourteen values, and most map into aef.ad_2; 168744373 goes to
            // aef.bp_2.a and 190163504 to sy.ar.b.
            switch (i) {
                // 30096869 also appears under aef.bf and aef.br, with different targets there
                // (ad_2.B and ad_2.p), so moving a case between names changes the result.
                case 30096869:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.g;
                case 32819068:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.b;
                case 40154408:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.f;
                case 42466818:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.c;
                case 51650189:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.i;
                case 52617685:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.d_3;
                case 53863091:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.a;
                case 69077470:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.e_3;
                case 116878127:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.h;
                // Neighbouring values split by name: 168744373 here gives bp_2.a, 168744374 under
                // aef.bf gives bp_2.b, 168744375 under aef.bb gives bp_2.d, 168744376 under aef.br
                // gives bp_2.e and 168744377 under aef.dm gives bp_2.g. Asking aef.s for 168744374
                // returns null.
                case 168744373:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.bp_2.a;
                case 177034656:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.j;
                case 190163504:
                    // 190163504 is the only aef.s value routed to sy.ar, and it reads sy.ar.b.
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.sy.ar.b;
                case 216564156:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.k_2;
                case 343593479:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.l;
                default:
                    return null;
            }
        } else if (name.equals("com.google.android.libraries.navigation.internal.aeh.p")) {
            // aeh.p accepts just 229435203 and returns aeh.ae_2.b; every other value returns null.
            if (i != 229435203) {
                return null;
            }
            return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aeh.ae_2.b;
        } else if (name.equals("com.google.android.libraries.navigation.internal.aeh.q")) {
            // aeh.q accepts just 184730974 and returns aeh.ad_2.b.
            if (i != 184730974) {
                return null;
            }
            return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aeh.ad_2.b;
        } else if (name.equals("com.google.android.libraries.navigation.internal.aeh.r")) {
            // Two values resolve for aeh.r: 229260082 reaches the return below and gives
            // aeh.ac_2.b, while any other i goes to the ternary.
            if (i != 229260082) {
                // In this ternary, 298735934 gives aee.a_2.b, a target outside the aeh package;
                // anything else is null.
                return (i == 298735934 ? (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aee.a_2.b : null);
            }
            return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aeh.ac_2.b;
        } else if (name.equals("com.google.android.libraries.navigation.internal.agh.a")) {
            // agh.a has the same two-value shape: 12145669 gives aeh.l_2.b, and 42398195 gives
            // aeh.aa_2.b through the ternary.
            if (i != 12145669) {
                return (i == 42398195 ? (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aeh.aa_2.b : null);
            }
            return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aeh.l_2.b;
        } else if (name.equals("com.google.android.libraries.navigation.internal.aef.ab")) {
            // aef.ab has one value, 309459711, whose target is ads.a_2.a rather than a field named
            // b.
            if (i != 309459711) {
                return null;
            }
            return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.ads.a_2.a;
        } else if (name.equals("com.google.android.libraries.navigation.internal.aef.bb")) {
            // For aef.bb, 152385273 gives sy.ar.a and 168744375 gives aef.bp_2.d. For example, i =
            // 168744374 fails both tests and returns null.
            if (i != 152385273) {
                return (i == 168744375 ? (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.bp_2.d : null);
            }
            return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.sy.ar.a;
        } else if (name.equals("com.google.android.libraries.navigation.internal.aef.bc")) {
            // aef.bc resolves only 182849961, to aef.bp_2.c.
            if (i != 182849961) {
                return null;
            }
            return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.bp_2.c;
        } else if (name.equals("com.google.android.libraries.navigation.internal.aef.bf")) {
            // aef.bf has the longest table, 37 values, each returning a distinct field. Java
            // rejects duplicate case labels, so each value can appear only once in a switch, and
            // the order of the cases has no effect.
            switch (i) {
                case 28517612:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.z;
                case 30096869:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.B;
                case 30511227:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.A;
                case 30929027:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.x;
                case 33356690:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.D;
                case 40154408:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.H;
                case 40251317:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.E;
                case 42466818:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.R;
                case 43229016:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.F;
                case 51650189:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.G;
                case 53863091:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.Q;
                case 60681369:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.I;
                case 66786615:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.y;
                case 116878127:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.U;
                case 135491995:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.J;
                case 137907910:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.L;
                case 140063746:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.P;
                case 145321205:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.S;
                case 168744374:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.bp_2.b;
                case 172661375:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.C;
                case 190976051:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.V;
                case 212656839:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.X;
                case 216564156:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.Y;
                case 252725312:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.T;
                case 253079038:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.M;
                case 282806283:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.W;
                case 346648032:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.N;
                case 375119803:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.K;
                case 379780825:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.Z;
                // 399787940 to 399787946 map to aek.d.a through aek.d.f in order. 399787942 is not
                // listed, so that value returns null.
                case 399787940:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aek.d.a;
                case 399787941:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aek.d.b;
                case 399787943:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aek.d.c;
                case 399787944:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aek.d.d;
                case 399787945:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aek.d.e;
                case 399787946:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aek.d.f;
                // 436262924 also resolves under aef.l, where it gives ad_2.ag.
                case 436262924:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.aa;
                case 448352827:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.O;
                default:
                    return null;
            }
        } else if (name.equals("com.google.android.libraries.navigation.internal.aef.br")) {
            // aef.br lists sixteen values. Here 399787946 returns aek.d.g, not the aek.d.f that
            // aef.bf returns for the same number.
            switch (i) {
                case 28517612:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.m;
                case 30096869:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.p;
                case 48343962:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.n;
                case 49095464:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.o;
                case 49156371:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.s;
                case 51650189:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.r;
                case 53863091:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.u;
                case 116878127:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.t;
                case 132080860:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.q;
                // 168744376 is this name's entry in the 168744373 to 168744377 run, and it returns
                // aef.bp_2.e.
                case 168744376:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.bp_2.e;
                case 216564156:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.v;
                case 230980158:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.bp_2.f;
                // 276118930 and 276601244 both leave the aef package, returning sy.ar.c and
                // sy.ar.d.
                case 276118930:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.sy.ar.c;
                case 276601244:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.sy.ar.d;
                case 376862676:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.w;
                case 399787946:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aek.d.g;
                default:
                    return null;
            }
        } else if (name.equals("com.google.android.libraries.navigation.internal.aef.dm")) {
            // aef.dm lists six values. 53863091, 116878127 and 216564156 also appear under aef.s,
            // aef.bf and aef.br, each time with a different target.
            switch (i) {
                case 36512758:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.ac;
                case 53863091:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.ab;
                case 85448653:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.ad;
                case 116878127:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.ae;
                // 168744377 closes that run and returns aef.bp_2.g.
                case 168744377:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.bp_2.g;
                case 216564156:
                    return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aef.ad_2.af;
                default:
                    return null;
            }
        } else if (!name.equals("com.google.android.libraries.navigation.internal.aav.ae$c")) {
            return null;
        } else {
            // aav.ae$c uses an if chain over small values. For example, i = 355 fails the first
            // three tests, is not caught by i != 355, and returns aav.ad_2.b; i = 363 returns
            // aav.w_2.b from the ternary.
            if (i == 67) {
                // 67 is tested first and returns aaz.p_2.b, a target outside the aav package.
                return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aaz.p_2.b;
            }
            // 312 and 330 both reach nested classes, aav.k.a_2 and aav.ae_2.b_2.
            if (i == 312) {
                return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aav.k.a_2.b;
            }
            if (i == 330) {
                return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aav.ae_2.b_2.b;
            }
            if (i != 355) {
                // Any i other than 67, 312, 330, 355 and 363 ends here as null.
                return (i == 363 ? (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aav.w_2.b : null);
            }
            return (ap_2.h_2<CT, ?>) (ap_2.h_2) com.google.android.libraries.navigation.internal.aav.ad_2.b;
        }
    }
}
