/*
 * Reports whether an int is one of the numbers ag_2.b_2 defines, by passing it to b_2.a(int) and
 * testing the result for null.
 */
package com.google.android.libraries.navigation.internal.aax;

final class ah_2 implements com.google.android.libraries.navigation.internal.afo.ay {
    public static final com.google.android.libraries.navigation.internal.afo.ay a;

    static {
        a = new ah_2();
    }

    private ah_2() {
    }

    @Override
    public final boolean a(int i) {
        return ag_2.b_2.a(i) != null;
    }
}
