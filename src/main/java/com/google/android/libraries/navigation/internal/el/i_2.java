/*
 * Builds a table indexed by an e constant minus one, storing 1 for e.b and 2 for e.a, where a
 * field missing at runtime leaves its slot at 0.
 */
package com.google.android.libraries.navigation.internal.el;

import com.google.android.libraries.navigation.internal.bluetooth.e;

// Switch map for the int constants of e.
final class i_2 {
    public static final int[] a;
    static {
        a = new int[e.a().length];
        try {
            a[e.b - 1] = 1;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            a[e.a - 1] = 2;
        }
        catch (NoSuchFieldError ignored) {
        }
    }
}
