/*
 * Implements b_2.b_3 by holding one vp.m_2 and, on a(boolean), passing it to v_2.a while ignoring
 * the flag.
 */
package com.google.android.libraries.navigation.internal.gv;

public final class u_2 implements b_2.b_3 {
    private com.google.android.libraries.navigation.internal.vp.m_2 a;

    public u_2(com.google.android.libraries.navigation.internal.vp.m_2 rerouteCardPresenter) {
        this.a = rerouteCardPresenter;
    }

    @Override
    public final void a(boolean value) {
        v_2.a(this.a);
    }
}
