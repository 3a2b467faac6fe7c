/*
 * Supplies a Runnable for the agx.d contract. a() calls b(), which wraps the held ao_2 reference
 * with agx.e.a without resolving it, passes it to ay.a and then to agx.i_2.b, and caches nothing
 * between calls.
 */
package com.google.android.libraries.navigation.internal.jv;

public final class bf implements com.google.android.libraries.navigation.internal.agx.d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<ao_2> a;

    private bf(com.google.android.libraries.navigation.internal.aht.a_2<ao_2> delegate) {
        this.a = delegate;
    }

    public static bf a(com.google.android.libraries.navigation.internal.aht.a_2<ao_2> delegate) {
        return new bf(delegate);
    }

    @Override
    public final Object a() {
        return b();
    }

    private static Runnable a(com.google.android.libraries.navigation.internal.agw.a_2<ao_2> delegate) {
        return com.google.android.libraries.navigation.internal.agx.i_2.b(ay.a(delegate));
    }

    private final Runnable b() {
        return a(com.google.android.libraries.navigation.internal.agx.e.a(a));
    }
}
