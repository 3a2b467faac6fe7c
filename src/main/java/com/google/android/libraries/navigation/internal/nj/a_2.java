/*
 * Shared l_2 constants: c_2 builds a and b from long values, and p_2 builds c, d and e from three
 * ints each.
 */
package com.google.android.libraries.navigation.internal.nj;

import com.google.android.libraries.navigation.internal.og.l_2;
import com.google.android.libraries.navigation.internal.og.p_2;

public final class a_2
{
    /**
     * 1048576 is 2^20 and b's 1073741824 is 2^30, so b's argument is 1024 times a's.
     */
    public static final l_2 a = new c_2(1048576L);
    public static final l_2 b = new c_2(1073741824L);
    public static final l_2 c = new p_2(10, 0, 1_000);
    public static final l_2 d;
    public static final l_2 e;

    static
    {
        new p_2(10000, 0, 10000000);
        new p_2(100, 0, 100000);
        d = new p_2(5, 0, 1_00);
        new p_2(2, 0, 32);
        new p_2(1, 0, 999);
        new p_2(20, 0, 15000);
        e = new p_2(1, 0, 1_00);
        new p_2(4, 0, 104);
        new p_2(5, 0, 50);
    }
}
