/*
 * Adapts one held reference into the value returned by the agx.d contract. Each a() call reads the
 * field through its own a(), passes the result through ay.a and then agx.i_2.b, and returns that
 * as Object. Instances come only from the static factory, because the constructor is private.
 * Nothing is cached, so every a() call repeats the whole chain.
 */
package com.google.android.libraries.navigation.internal.jv;

import com.google.android.libraries.navigation.internal.aae.at;

public final class bd_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jx.a_2>>> a;

    private bd_2(com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jx.a_2>>> provider) {
        this.a = provider;
    }

    public static bd_2 a(com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jx.a_2>>> provider) {
        return new bd_2(provider);
    }

    private static at<com.google.android.libraries.navigation.internal.jx.a_2> a(at<com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jx.a_2>> provider) {
        return com.google.android.libraries.navigation.internal.agx.i_2.b(ay.a(provider));
    }

    @Override
    public final Object a() {
        return b();
    }

    private final at<com.google.android.libraries.navigation.internal.jx.a_2> b() {
        return a(a.a());
    }
}
