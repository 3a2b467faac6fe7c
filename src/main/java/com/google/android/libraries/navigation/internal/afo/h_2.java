/*
 * Holds Memory.class in a; a() always returns true, and b is fixed at false.
 */
package com.google.android.libraries.navigation.internal.afo;

import libcore.io.Memory;

final class h_2 {
    public static final Class<?> a = Memory.class;
    private static final boolean b;

    static {
        b = false;
    }

    public static boolean a() {
        return true;
    }
}
