/*
 * Exposes the qz.f_2 stored in field a of an id.a_2 holder. Each a() call fetches the holder from
 * the provider, reads that field, and passes it through agx.i_2.b.
 */
package com.google.android.libraries.navigation.internal.indoor;

public final class w_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private final k a;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.id.a_2> b;

    private w_2(k module, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.id.a_2> provider) {
        this.a = module;
        this.b = provider;
    }

    /**
     * Only the holder's a field is returned, never the holder itself. The field is read at call
     * time, so the provider must be able to yield a holder whenever a() runs.
     */
    private static com.google.android.libraries.navigation.internal.qz.f_2 a(k module, com.google.android.libraries.navigation.internal.id.a_2 holder) {
        return com.google.android.libraries.navigation.internal.agx.i_2.b(holder.a);
    }

    public static w_2 a(k module, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.id.a_2> provider) {
        return new w_2(module, provider);
    }

    @Override
    public final Object a() {
        return b();
    }

    /**
     * Queries the provider once per call, then lets the static a pull out the field.
     */
    private final com.google.android.libraries.navigation.internal.qz.f_2 b() {
        return a(this.a, this.b.a());
    }
}
