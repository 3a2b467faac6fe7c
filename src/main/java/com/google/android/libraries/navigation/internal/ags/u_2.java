/*
 * Read accessors for a message: one returns an aeh.n_2 value and seven others return booleans.
 */
package com.google.android.libraries.navigation.internal.ags;

public interface u_2 extends com.google.android.libraries.navigation.internal.afo.cf_2 {
    com.google.android.libraries.navigation.internal.aeh.n_2 a();

    boolean b();

    boolean c();

    boolean d();

    boolean f();

    boolean g();

    boolean h();

    boolean i();
}
