/*
 * Check object for the enum cm_2.d: a(int) is true only for the numbers 0 to 3, which d.a maps to
 * constants.
 */
package com.google.android.libraries.navigation.internal.navconfig2;

final class cn_2 implements com.google.android.libraries.navigation.internal.afo.ay {

    public static final com.google.android.libraries.navigation.internal.afo.ay a = new cn_2();

    private cn_2() {
    }

    public final boolean a(int num) {
        return cm_2.d.a(num) != null;
    }
}
