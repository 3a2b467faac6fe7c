/*
 * Lists four compass modes numbered 0 to 3, converting in both directions between constant and
 * number, with ao_2 as its range check.
 */
package com.google.android.libraries.navigation.internal.aax;

public enum ap_2 implements com.google.android.libraries.navigation.internal.afo.aw {
    COMPASS_UNKNOWN(0),
    COMPASS_HEADING_UP(1),
    COMPASS_NORTH_UP(2),
    COMPASS_OVERVIEW(3);

    public final int d;

    ap_2(int d) {
        this.d = d;
    }

    @Override
    public final int a() {
        return this.d;
    }

    @Override
    public final String toString() {
        return "<" + ap_2.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + d + " name=" + this.name() + ">";
    }

    /**
     * Returns null outside 0 to 3; for example, a(4) gives null, which ao_2 then reports as false.
     */
    public static ap_2 a(int i) {
        switch (i) {
            case 0:
                return COMPASS_UNKNOWN;
            case 1:
                return COMPASS_HEADING_UP;
            case 2:
                return COMPASS_NORTH_UP;
            case 3:
                return COMPASS_OVERVIEW;
            default:
                return null;
        }
    }

    /**
     * Always returns the one shared ao_2 instance.
     */
    public static com.google.android.libraries.navigation.internal.afo.ay b() {
        return ao_2.a;
    }

}
