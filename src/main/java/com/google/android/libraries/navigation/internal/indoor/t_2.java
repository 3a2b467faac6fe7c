/*
 * Supplies an nr.b_2 value on each a() call by running the static, no-argument k.a() and passing
 * its result through agx.i_2.b.
 */
package com.google.android.libraries.navigation.internal.indoor;

public final class t_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private final k a;

    private t_2(k module) {
        this.a = module;
    }

    private static com.google.android.libraries.navigation.internal.nr.b_2 b(k module) {
        return com.google.android.libraries.navigation.internal.agx.i_2.b(k.a());
    }

    public static t_2 a(k module) {
        return new t_2(module);
    }

    @Override
    public final Object a() {
        return b(this.a);
    }
}
