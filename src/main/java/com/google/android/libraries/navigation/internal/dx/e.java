/*
 * Holds exactly one card in an immutable list together with an optional action; `a()` runs that
 * action if present and always returns `cq.b_2.a`.
 */
package com.google.android.libraries.navigation.internal.dx;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.curvular.cq;

import java.util.List;

public class e implements com.google.android.libraries.navigation.internal.dw.f_2 {
    private final dq<com.google.android.libraries.navigation.internal.dw.e> a;
    private final Runnable b;

    private e(dq<com.google.android.libraries.navigation.internal.dw.e> cards, Runnable onClick) {
        this.a = cards;
        this.b = onClick;
    }

    public static e a(com.google.android.libraries.navigation.internal.dw.e card, Runnable onClick) {
        return new e(dq.a(card), onClick);
    }

    @Override
    public cq.b_2 a() {
        Runnable runnable = b;
        if (runnable != null) runnable.run();
        return cq.b_2.a;
    }

    @Override
    public List<com.google.android.libraries.navigation.internal.dw.e> b() {
        return a;
    }
}
