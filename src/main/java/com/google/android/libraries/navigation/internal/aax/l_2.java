package com.google.android.libraries.navigation.internal.aax;

/**
 * Accepts a number only when k.b_2.a maps it to a constant, so 0, 1 and 2 pass and all others
 * fail.
 */
final class l_2 implements com.google.android.libraries.navigation.internal.afo.ay {
    public static final com.google.android.libraries.navigation.internal.afo.ay a = new l_2();

    private l_2() {
    }

    @Override
    public final boolean a(int number) {
        return k.b_2.a(number) != null;
    }
}
