/*
 * Two device kinds each carry three width numbers: a returns the third constructor argument, b the
 * first, and c holds the second, so a(CAR) is 22, b(CAR) 20, CAR.c 28.
 */
package com.google.android.libraries.navigation.internal.dh;

public enum z_2 {
    PHONE(13, 22, 15),
    CAR(20, 28, 22);

    public final int c;
    private final int e;
    private final int f;

    public static int a(z_2 vehicleInfo) {
        return vehicleInfo.f;
    }

    public static int b(z_2 vehicleInfo) {
        return vehicleInfo.e;
    }

    z_2(int baseWidthDp, int maxWidthDp, int minWidthDp) {
        this.e = baseWidthDp;
        this.c = maxWidthDp;
        this.f = minWidthDp;
    }
}
