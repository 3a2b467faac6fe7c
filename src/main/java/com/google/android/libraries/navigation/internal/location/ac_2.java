/*
 * No-op tk.h_2 implementation that stores nothing: b(bw) returns null, d and a(bx) return false,
 * writes and c are ignored, and only b() reports true.
 */
package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.style2.bw;
import com.google.android.libraries.navigation.internal.style2.bx;

final class ac_2 implements com.google.android.libraries.navigation.internal.tk.h_2 {
    public ac_2() {
    }

    @Override
    public final void a(bw tile, bx reply) {
    }

    @Override
    public final boolean a(bx reply) {
        return false;
    }

    @Override
    public final bx b(bw tile) {
        return null;
    }

    @Override
    public final void c(bw tile) {
    }

    @Override
    public final boolean d(bw tile) {
        return false;
    }

    @Override
    public final boolean b() {
        return true;
    }
}
