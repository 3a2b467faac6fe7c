/*
 * Holds one boolean, fixed at construction, as a jf.a_2 value.
 */
package com.google.android.libraries.navigation.internal.ff;

public final class a_2 implements com.google.android.libraries.navigation.internal.jf.a_2 {
    public final boolean a;

    public a_2(boolean value) {
        this.a = value;
    }
}
