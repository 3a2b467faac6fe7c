/*
 * Accepts an int only when ap_2.a(int) maps it to a constant, so 0 to 3 pass and every other value
 * fails.
 */
package com.google.android.libraries.navigation.internal.aax;

final class ao_2 implements com.google.android.libraries.navigation.internal.afo.ay {
    public static final com.google.android.libraries.navigation.internal.afo.ay a;

    static {
        a = new ao_2();
    }

    private ao_2() {
    }

    @Override
    public final boolean a(int i) {
        return ap_2.a(i) != null;
    }
}
