/*
 * Supplier whose a() returns aae.a_2.a. The shared a is built with the int constructor, whose
 * argument is ignored.
 */
package com.google.android.libraries.navigation;

public final class w_2 implements com.google.android.libraries.navigation.internal.agw.a_2 {
    public static final w_2 a = new w_2(0);

    private w_2() {
    }

    @Override
    public final Object a() {
        return com.google.android.libraries.navigation.internal.aae.a_2.a;
    }

    public w_2(int unused) {
    }
}
