/*
 * Implements c_2 and holds its r_2 owner, with no members of its own.
 */
package com.google.android.libraries.navigation.internal.so;

import com.google.android.libraries.navigation.internal.ld.c_2;

public final class x_2 implements c_2 {
    private r_2 a;

    public x_2(r_2 owner) {
        this.a = owner;
    }
}
