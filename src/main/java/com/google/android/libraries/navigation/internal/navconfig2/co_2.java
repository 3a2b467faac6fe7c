/*
 * Check object for cm_2.f_2: a(int) answers true for 0, 1 and 2, the numbers f_2.a maps to
 * constants, and false otherwise.
 */
package com.google.android.libraries.navigation.internal.navconfig2;

final class co_2 implements com.google.android.libraries.navigation.internal.afo.ay {

    public static final com.google.android.libraries.navigation.internal.afo.ay a = new co_2();

    private co_2() {
    }

    public final boolean a(int num) {
        return cm_2.f_2.a(num) != null;
    }
}
