/*
 * Holds a wt.g_2 of navigation contexts. a(h_2) hands each given value to it, while a() exposes
 * that holder's field a as the wt.e that the k contract requires.
 */
package com.google.android.libraries.navigation.internal.jv;

import com.google.android.libraries.navigation.internal.features.k;

public final class bi_2 implements k {
    private final com.google.android.libraries.navigation.internal.wt.g_2<com.google.android.libraries.navigation.internal.js.h_2> a = new com.google.android.libraries.navigation.internal.wt.g_2<>();

    @Override
    public final com.google.android.libraries.navigation.internal.wt.e<com.google.android.libraries.navigation.internal.js.h_2> a() {
        return a.a;
    }

    public final void a(com.google.android.libraries.navigation.internal.js.h_2 navigationContext) {
        a.a(navigationContext);
    }
}
