/*
 * Annotated jf.a_2 type with a nested three-value enum; its constructor stores neither argument.
 */
package com.google.android.libraries.navigation.internal.ff;

@com.google.android.libraries.navigation.internal.jg.a_2
public final class c_2 implements com.google.android.libraries.navigation.internal.jf.a_2 {

    public enum a_2 {
        INDOOR,
        OUTDOOR,
        UNKNOWN
    }

    public c_2(a_2 indoorMode, float f) {
    }
}
