/*
 * Holds shared static values for a layout over gw.e models: three new qi.bx instances and three
 * qr.b_2 values built from 28.0, 1.0 and 1.0. Calling a() always throws NoSuchMethodError, so no
 * view tree is built here.
 */
package com.google.android.libraries.navigation.internal.gu;

public class by
        extends com.google.android.libraries.navigation.internal.qi.bk_2<com.google.android.libraries.navigation.internal.gw.e> {
    public static final com.google.android.libraries.navigation.internal.qi.bx a = new com.google.android.libraries.navigation.internal.qi.bx();
    public static final com.google.android.libraries.navigation.internal.qi.bx b = new com.google.android.libraries.navigation.internal.qi.bx();
    public static final com.google.android.libraries.navigation.internal.qi.bx c = new com.google.android.libraries.navigation.internal.qi.bx();
    public static final com.google.android.libraries.navigation.internal.qr.b_2 d;
    public static final com.google.android.libraries.navigation.internal.qr.b_2 e;
    public static final com.google.android.libraries.navigation.internal.qr.b_2 f;

    static {
        com.google.android.libraries.navigation.internal.qr.b_2.a(140.0);
        com.google.android.libraries.navigation.internal.qr.b_2.a(56.0);
        d = com.google.android.libraries.navigation.internal.qr.b_2.a(28.0);
        e = com.google.android.libraries.navigation.internal.qr.b_2.a(1.0);
        com.google.android.libraries.navigation.internal.qr.b_2.a(24.0);
        f = com.google.android.libraries.navigation.internal.qr.b_2.a(1.0);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.qm.h_2<com.google.android.libraries.navigation.internal.gw.e> a() {
        throw new NoSuchMethodError();
    }
}
