/*
 * Accepts an int only when an_2.a(int) maps it to a constant, so 0, 1 and 2 pass and all other
 * values fail.
 */
package com.google.android.libraries.navigation.internal.aax;

final class am_2 implements com.google.android.libraries.navigation.internal.afo.ay {
    public static final com.google.android.libraries.navigation.internal.afo.ay a;

    static {
        a = new am_2();
    }

    private am_2() { }

    @Override
    public final boolean a(int i) {
        return an_2.a(i) != null;
    }

}
