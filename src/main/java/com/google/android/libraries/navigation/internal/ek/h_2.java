/*
 * Immutable holder exposing one b_2 value through public final field a.
 */
package com.google.android.libraries.navigation.internal.ek;

@com.google.android.libraries.navigation.internal.jg.a_2
public class h_2 implements com.google.android.libraries.navigation.internal.jf.a_2 {
    public final b_2 a;

    public h_2(b_2 a) {
        this.a = a;
    }
}
