/*
 * Answers a() by reading the source's current a() result and returning its g(). The value is
 * fetched anew on every call.
 */
package com.google.android.libraries.navigation.internal.ry;

import app.render.e0_2;

final class fp_2 implements e0_2 {
    private final com.google.android.libraries.navigation.internal.sp.g_2 a;

    public fp_2(com.google.android.libraries.navigation.internal.sp.g_2 source) {
        this.a = source;
    }

    @Override // fc.e0_2
    public final boolean a() {
        return this.a.a().g();
    }
}
