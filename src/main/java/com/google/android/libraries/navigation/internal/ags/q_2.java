/*
 * Verifier for p_2.b_2: a(i) is true only when p_2.b_2.a(i) finds a constant, e.g. 12 passes, 13
 * fails.
 */
package com.google.android.libraries.navigation.internal.ags;

final class q_2 implements com.google.android.libraries.navigation.internal.afo.ay {
    public static final com.google.android.libraries.navigation.internal.afo.ay a = new q_2();

    private q_2() {}

    @Override
    public final boolean a(int i) {
        return p_2.b_2.a(i) != null;
    }
}
