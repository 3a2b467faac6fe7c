/*
 * Wraps an aez.b_2 proto together with an at<h_2> derived from its c sub-message. Instances come
 * only from the static factory a, which rejects a proto whose c is entirely blank, or whose
 * non-empty c.c fails the h_2.d/h_2.f checks. Equality and hashing use the parsed proto alone, so
 * the public field a takes no part.
 */
package com.google.android.libraries.navigation.internal.av;

import com.google.android.libraries.geo.mapcore.api.model.h_2;
import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

import java.io.Serializable;

public final class b_2 implements Serializable {
    private final com.google.android.libraries.navigation.internal.ln.b_2<com.google.android.libraries.navigation.internal.aez.b_2> b;
    public final at<h_2> a;

    private b_2(com.google.android.libraries.navigation.internal.aez.b_2 routeOptions, at<h_2> place) {
        this.b = com.google.android.libraries.navigation.internal.ln.b_2.a(routeOptions);
        this.a = place;
    }

    /**
     * Returns aae.a_2.a when a(aca.a_2) finds c blank, or when c.c is non-empty but mCid.c() is
     * false or h_2.f rejects its value. If c.c is empty but, say, d is not, no id check runs and
     * the instance keeps whatever mCid holds. A null c reads as the aca.a_2 default at each of the
     * three reads.
     */
    public static at<b_2> a(com.google.android.libraries.navigation.internal.aez.b_2 input) {
        com.google.android.libraries.navigation.internal.aca.a_2 textValue1 = input.c;
        if (textValue1 == null) {
            textValue1 = com.google.android.libraries.navigation.internal.aca.a_2.a;
        }
        if (!a(textValue1)) {
            return (at<b_2>) (at) com.google.android.libraries.navigation.internal.aae.a_2.a;
        }
        com.google.android.libraries.navigation.internal.aca.a_2 textValue2 = input.c;
        if (textValue2 == null) {
            textValue2 = com.google.android.libraries.navigation.internal.aca.a_2.a;
        }
        at<h_2> mCid = at.b(h_2.d(textValue2.c));
        com.google.android.libraries.navigation.internal.aca.a_2 textValue3 = input.c;
        if (textValue3 == null) {
            textValue3 = com.google.android.libraries.navigation.internal.aca.a_2.a;
        }
        String placeId = textValue3.c;
        if (!placeId.isEmpty()) {
            if (mCid.c()) {
                h_2 idValue = mCid.a();
                boolean hasMId = h_2.f(idValue);
                if (!hasMId) {
                    return (at<b_2>) (at) com.google.android.libraries.navigation.internal.aae.a_2.a;
                }
            } else {
                return (at<b_2>) (at) com.google.android.libraries.navigation.internal.aae.a_2.a;
            }
        }
        return at.c(new b_2(input, mCid));
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof b_2)) {
            return false;
        }

        b_2 placeKey = (b_2) other;
        // Both sides are parsed fresh from their holders and the public field a is ignored,
        // matching hashCode.
        com.google.android.libraries.navigation.internal.aez.b_2 localProto = a();
        com.google.android.libraries.navigation.internal.aez.b_2 otherProto = placeKey.a();
        return localProto.equals(otherProto);
    }

    private final com.google.android.libraries.navigation.internal.aez.b_2 a() {
        com.google.android.libraries.navigation.internal.ln.b_2<com.google.android.libraries.navigation.internal.aez.b_2> holder = this.b;
        com.google.android.libraries.navigation.internal.aez.b_2 defaultInstance = com.google.android.libraries.navigation.internal.aez.b_2.a;

        return holder.a((cn_2) defaultInstance.a(ap_2.g_2.g, null), defaultInstance);
    }

    /**
     * True if any of c, d, f, g, h, i is non-empty or e.h() is false; only an entirely blank
     * message gives false.
     */
    private static boolean a(com.google.android.libraries.navigation.internal.aca.a_2 textValue) {
        return !textValue.c.isEmpty() ||
                !textValue.d.isEmpty() ||
                !textValue.e.h() ||
                !textValue.f.isEmpty() ||
                !textValue.g.isEmpty() ||
                !textValue.h.isEmpty() ||
                !textValue.i.isEmpty();
    }

    @Override
    public final int hashCode() {
        com.google.android.libraries.navigation.internal.aez.b_2 localProto = a();
        return localProto.hashCode();
    }
}
