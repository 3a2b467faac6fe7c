/*
 * Supplies a value that depends only on the Context, returning p_2.b(context) and ignoring the
 * model.
 */
package com.google.android.libraries.navigation.internal.gu;

import android.content.Context;

import com.google.android.libraries.navigation.internal.curvular.cq;

public final class s_2 implements com.google.android.libraries.navigation.internal.qi.bq {
    public static final s_2 a = new s_2(0);

    private s_2() {}

    /**
     * Because the model is unused, p_2.e() can wrap this for any model type.
     */
    @Override
    public final Object a(cq model, Context context) {
        return p_2.b(context);
    }

    public s_2(int i) {}
}
