/*
 * Passes four dependencies to da.a_2 and keeps an rm.b_2 holder. When a(...) receives an rm.c_2
 * visitor, it hands that stored holder to the visitor's a method. All other behaviour comes from
 * the da.a_2 superclass.
 */
package com.google.android.libraries.navigation.internal.xi;

import com.google.android.libraries.navigation.internal.rm.w_2;

public final class c_2 extends com.google.android.libraries.navigation.internal.da.a_2 {
    private final com.google.android.libraries.navigation.internal.rm.b_2 a;

    public c_2(com.google.android.libraries.navigation.internal.qy.h_2 scheduler,
            com.google.android.libraries.navigation.internal.ao.a_2 manager,
            com.google.android.libraries.navigation.internal.agw.a_2<w_2> provider,
            com.google.android.libraries.navigation.internal.al.a_2 taskRunner,
            com.google.android.libraries.navigation.internal.rm.b_2 configHolder) {
        super(scheduler, manager, provider, taskRunner);
        this.a = configHolder;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.rm.c_2 layerVisitor) {
        layerVisitor.a(this.a);
    }
}
