/*
 * Extends jp.a_2 with getters for c_2, b_2 and eo.g_2, plus two void actions.
 */
package com.google.android.libraries.navigation.internal.ek;

public interface a_2 extends com.google.android.libraries.navigation.internal.jp.a_2 {
    c_2 a();

    b_2 b();

    com.google.android.libraries.navigation.internal.eo.g_2 c();

    void d();

    void e();
}
