/*
 * Relays two callbacks to the m_2 it wraps: a() calls m_2.a with true, and a(k) reports off-route
 * status.
 */
package com.google.android.libraries.navigation.internal.vk;

import com.google.android.libraries.navigation.internal.uc.j_2;
import com.google.android.libraries.navigation.internal.uc.k;

final class p_2 implements com.google.android.libraries.navigation.internal.uc.c_2, j_2 {
    private final m_2 a;

    public p_2(m_2 controller) {
        this.a = controller;
    }

    @Override
    public final void a() {
        m_2.a(this.a, true);
    }

    @Override
    public final void a(k routeState) {
        if (m_2.a(this.a) != null) {
            // Calling equals on the constant makes a null routeState give false.
            m_2.a(this.a).a(k.OFF_ROUTE.equals(routeState));
        }
    }
}
