/*
 * Shared static constants: a 14-entry int table that f_2 uploads as seven ivec2 pairs, its length,
 * ec.a_2.a scaled by 1/255, and the width a_2 uses for its color texture.
 */
package com.google.android.libraries.navigation.internal.sq;

public final class h_2
{
    public static final int d;
    public static final double c;
    public static final int b;
    public static final int[] a;
    
    static {
        a = new int[] { 0, 2, 2, 2, 0, 1, 2, 1, 0, 0, 2, 0, 1, 0 };
        b = 14;
        c = ec.a_2.a / 255.0;
        d = com.google.android.libraries.navigation.internal.lg.q_2.a(22, 16);
    }
}
