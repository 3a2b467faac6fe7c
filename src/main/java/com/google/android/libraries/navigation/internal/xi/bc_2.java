/*
 * Checks whether an overlay's source is still current: a() is true only when bb_2.d_3 is non-null
 * and its b() id equals the id captured at construction.
 */
package com.google.android.libraries.navigation.internal.xi;

final class bc_2 implements com.google.android.libraries.navigation.internal.mc.a_2.c_2 {
    private final bb_2 b;
    private final long a;

    public bc_2(bb_2 owner, long itemId) {
        this.b = owner;
        this.a = itemId;
    }

    @Override
    public final boolean a() {
        com.google.android.libraries.navigation.internal.wb.c_2 changeSource = this.b.d_3;
        if (changeSource == null) {
            return false;
        }
        return changeSource.b() == this.a;
    }
}
