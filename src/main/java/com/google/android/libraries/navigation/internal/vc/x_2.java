/*
 * Creates a new u_2 on every a() call, wrapping the ab_2 that the provider returns at that moment.
 */
package com.google.android.libraries.navigation.internal.vc;

public final class x_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<ab_2> a;

    private x_2(com.google.android.libraries.navigation.internal.aht.a_2<ab_2> posterProvider) {
        this.a = posterProvider;
    }

    private static u_2 a(ab_2 poster) {
        return new u_2(poster);
    }

    /**
     * Only stores the provider; it is not asked for a poster until a() runs.
     */
    public static x_2 a(com.google.android.libraries.navigation.internal.aht.a_2<ab_2> posterProvider) {
        return new x_2(posterProvider);
    }

    @Override
    public final Object a() {
        return b();
    }

    private final u_2 b() {
        return a(this.a.a());
    }
}
