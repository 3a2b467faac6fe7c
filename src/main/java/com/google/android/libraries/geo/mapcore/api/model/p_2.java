/*
 * Provider whose a() wraps the stored be_2 provider in a new q_2 on every call; the private
 * constructor leaves the static a method as the only entry point.
 */
package com.google.android.libraries.geo.mapcore.api.model;

import com.google.android.libraries.navigation.internal.threading.be_2;

public final class p_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<be_2> a;

    private p_2(com.google.android.libraries.navigation.internal.aht.a_2<be_2> factory) {
        this.a = factory;
    }

    public static p_2 a(com.google.android.libraries.navigation.internal.aht.a_2<be_2> factory) {
        return new p_2(factory);
    }

    /**
     * No caching: two calls give two distinct q_2 objects over the same provider.
     */
    @Override
    public final Object a() {
        return b(this.a);
    }

    private static q_2 b(com.google.android.libraries.navigation.internal.aht.a_2<be_2> factory) {
        return new q_2(factory);
    }
}
