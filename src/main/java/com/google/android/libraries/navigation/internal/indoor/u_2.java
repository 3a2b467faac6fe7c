/*
 * Produces a Context on each a() call. It fetches a Context from the stored provider, hands it to
 * the module's instance method a, and passes that result through agx.i_2.b.
 */
package com.google.android.libraries.navigation.internal.indoor;

import android.content.Context;

public final class u_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private final k a;
    private final com.google.android.libraries.navigation.internal.aht.a_2<Context> b;

    private u_2(k module, com.google.android.libraries.navigation.internal.aht.a_2<Context> provider) {
        this.a = module;
        this.b = provider;
    }

    private static Context a(k module, Context context) {
        return com.google.android.libraries.navigation.internal.agx.i_2.b(module.a(context));
    }

    public static u_2 a(k module, com.google.android.libraries.navigation.internal.aht.a_2<Context> provider) {
        return new u_2(module, provider);
    }

    @Override
    public final Object a() {
        return b();
    }

    /**
     * The provider is queried again on every call, so the result follows whatever Context the
     * provider yields at that moment.
     */
    private final Context b() {
        return a(this.a, this.b.a());
    }
}
