/*
 * Shifts n right four bits at a time while q_2.a(2, m) is negative, then reports whether what is
 * left equals 2.
 */
package com.google.android.libraries.navigation.internal.mf;

import com.google.android.libraries.navigation.internal.abe.q_2;

public final class ShiftUtils {
    public static boolean isShiftedToTwo(int mask, int n) {
        int m = n;
        while (q_2.a(2, m) < 0) {
            m >>>= 4;
        }
        return 2 == m;
    }
}
