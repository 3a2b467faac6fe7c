/*
 * Annotated jf.a_2 enum with exactly two constants, FINISH and CANCEL.
 */
package com.google.android.libraries.navigation.internal.ff;

@com.google.android.libraries.navigation.internal.jg.a_2
public enum b_2 implements com.google.android.libraries.navigation.internal.jf.a_2 {
    FINISH,
    CANCEL
}
