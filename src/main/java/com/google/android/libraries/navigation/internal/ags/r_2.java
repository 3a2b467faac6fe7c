/*
 * Verifier for p_2.g_2: a(i) is true only for 0 and 1, the numbers p_2.g_2.a(i) maps to constants.
 */
package com.google.android.libraries.navigation.internal.ags;

final class r_2 implements com.google.android.libraries.navigation.internal.afo.ay {
    public static final com.google.android.libraries.navigation.internal.afo.ay a = new r_2();

    private r_2() {}

    @Override
    public final boolean a(int i) {
        return p_2.g_2.a(i) != null;
    }
}
