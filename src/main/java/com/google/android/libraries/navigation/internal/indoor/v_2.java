/*
 * Produces an ee.b_2 value on each a() call. It resolves a Context from the provider, passes it to
 * the static k.b(Context), and sends the result through agx.i_2.b.
 */
package com.google.android.libraries.navigation.internal.indoor;

import android.content.Context;

public final class v_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private final k a;
    private final com.google.android.libraries.navigation.internal.aht.a_2<Context> b;

    private v_2(k module, com.google.android.libraries.navigation.internal.aht.a_2<Context> provider) {
        this.a = module;
        this.b = provider;
    }

    /**
     * k.b is static and takes only the Context, so the result depends on the Context alone and not
     * on which module instance is passed.
     */
    private static com.google.android.libraries.navigation.internal.ee.b_2 a(k module, Context context) {
        return com.google.android.libraries.navigation.internal.agx.i_2.b(k.b(context));
    }

    public static v_2 a(k module, com.google.android.libraries.navigation.internal.aht.a_2<Context> provider) {
        return new v_2(module, provider);
    }

    @Override
    public final Object a() {
        return b();
    }

    private final com.google.android.libraries.navigation.internal.ee.b_2 b() {
        return a(this.a, this.b.a());
    }
}
