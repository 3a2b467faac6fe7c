/*
 * Implements e.b_2 and keeps the given context, and it builds an ok.t_2 from that context at
 * construction.
 */
package com.google.android.libraries.navigation.internal.vk;

import android.content.Context;

final class l_2 implements e.b_2 {
    private final Context b;
    private com.google.android.libraries.navigation.internal.ok.t_2 a;

    public l_2(Context context) {
        this.b = context;
        this.a = new com.google.android.libraries.navigation.internal.ok.t_2(context);
    }
}
