/*
 * Supplies a pn.b_2 for the agx.d contract by resolving the held Context reference on each a()
 * call and passing it to ay.a. Unlike the neighbouring factories, it does not pass the result
 * through agx.i_2.b.
 */
package com.google.android.libraries.navigation.internal.jv;

import android.content.Context;

public final class bg_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<Context> a;

    private bg_2(com.google.android.libraries.navigation.internal.aht.a_2<Context> context) {
        this.a = context;
    }

    public static bg_2 a(com.google.android.libraries.navigation.internal.aht.a_2<Context> context) {
        return new bg_2(context);
    }

    private final com.google.android.libraries.navigation.internal.pn.b_2 b() {
        return ay.a(a.a());
    }

    @Override
    public final Object a() {
        return b();
    }
}
