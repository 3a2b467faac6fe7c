/*
 * Returns the static field o_2.a, passed through agx.i_2.b, on every a() call. The stored module
 * is not consulted, so each call yields whatever o_2.a holds at that moment.
 */
package com.google.android.libraries.navigation.internal.indoor;

public final class y_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private final k a;

    private y_2(k module) {
        this.a = module;
    }

    private static com.google.android.libraries.navigation.internal.ed.b_2 b(k module) {
        return com.google.android.libraries.navigation.internal.agx.i_2.b(o_2.a);
    }

    public static y_2 a(k module) {
        return new y_2(module);
    }

    @Override
    public final Object a() {
        return b(this.a);
    }
}
