/*
 * Factory whose a() builds a new b_2 on each call, passing it the c_2 fetched from the injected
 * provider at that moment; the static a(provider) is the only way to create the factory.
 */
package com.google.android.libraries.navigation.internal.cb;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.ni.c_2;

public final class a_2 implements d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<c_2> a;

    private a_2(com.google.android.libraries.navigation.internal.aht.a_2<c_2> provider) {
        this.a = provider;
    }

    private final b_2 b() {
        return new b_2(this.a.a());
    }

    public static a_2 a(com.google.android.libraries.navigation.internal.aht.a_2<c_2> provider) {
        return new a_2(provider);
    }

    @Override
    public final Object a() {
        return b();
    }
}
