/*
 * Takes a b_2 value in its constructor and declares no fields.
 */
package com.google.android.libraries.navigation.internal.ek;

@com.google.android.libraries.navigation.internal.jg.a_2
public class i_2 implements com.google.android.libraries.navigation.internal.jf.a_2 {
    public i_2(b_2 value) {
    }
}
