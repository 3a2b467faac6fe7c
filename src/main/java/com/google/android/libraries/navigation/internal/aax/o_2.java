package com.google.android.libraries.navigation.internal.aax;

/**
 * Accepts a number only when n_2.b_2.a finds a constant for it, so 0 through 6 pass and all others
 * fail.
 */
final class o_2 implements com.google.android.libraries.navigation.internal.afo.ay {
    public static final com.google.android.libraries.navigation.internal.afo.ay a = new o_2();

    private o_2() {
    }

    @Override
    public final boolean a(int number) {
        return n_2.b_2.a(number) != null;
    }
}
