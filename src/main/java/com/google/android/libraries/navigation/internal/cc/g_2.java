/*
 * Factory producing an at of aax.g_2 from an injected provider of at<a_2>. Each a() call fetches a
 * fresh source from the provider and maps it through f_2.b, which calls a().b() on the contained
 * a_2. The mapped result is then passed to i_2.b before being returned. The static a(provider) is
 * the only way to build the factory.
 */
package com.google.android.libraries.navigation.internal.cc;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.agx.i_2;
import com.google.android.libraries.navigation.internal.util.u_2;

public final class g_2 implements d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<at<a_2>> a;

    private g_2(com.google.android.libraries.navigation.internal.aht.a_2<at<a_2>> provider) {
        this.a = provider;
    }

    private final at<com.google.android.libraries.navigation.internal.aax.g_2> b() {
        return a(this.a.a());
    }

    public static g_2 a(com.google.android.libraries.navigation.internal.aht.a_2<at<a_2>> provider) {
        return new g_2(provider);
    }

    private static at<com.google.android.libraries.navigation.internal.aax.g_2> a(at<a_2> source) {
        return i_2.b(u_2.a(source, f_2::b));
    }

    @Override
    public final Object a() {
        return b();
    }
}
