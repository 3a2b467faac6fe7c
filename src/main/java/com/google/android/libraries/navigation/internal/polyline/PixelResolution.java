/*
 * Names twenty-two pixel resolutions, each with a fixed number from 0 to 21, and converts numbers
 * back to constants through forNumber, which PixelResolutionVerifier uses to accept or reject a
 * number. Declaration order does not follow the numbers, so ordinal() and the value differ for
 * several constants.
 */
package com.google.android.libraries.navigation.internal.polyline;

import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;

public enum PixelResolution implements aw {
    RESOLUTION_UNKNOWN(0),
    RESOLUTION_4TH_PIXEL(2),
    RESOLUTION_8TH_PIXEL(3),
    /**
     * Declared fourth but numbered 1, while RESOLUTION_4TH_PIXEL and RESOLUTION_8TH_PIXEL take 2
     * and 3; code that needs the number must read value or a(), not ordinal().
     */
    RESOLUTION_16TH_PIXEL(1),
    RESOLUTION_32ND_PIXEL(4),
    RESOLUTION_64TH_PIXEL(5),
    RESOLUTION_128TH_PIXEL(6),
    RESOLUTION_256TH_PIXEL(7),
    RESOLUTION_512TH_PIXEL(8),
    RESOLUTION_1KTH_PIXEL(9),
    RESOLUTION_2KTH_PIXEL(10),
    RESOLUTION_4KTH_PIXEL(11),
    RESOLUTION_8KTH_PIXEL(12),
    RESOLUTION_16KTH_PIXEL(13),
    RESOLUTION_32KTH_PIXEL(14),
    RESOLUTION_64KTH_PIXEL(15),
    RESOLUTION_128KTH_PIXEL(16),
    RESOLUTION_256KTH_PIXEL(17),
    RESOLUTION_512KTH_PIXEL(18),
    RESOLUTION_1MTH_PIXEL(19),
    RESOLUTION_2MTH_PIXEL(20),
    RESOLUTION_4MTH_PIXEL(21);
    
    /**
     * Set once in the constructor and distinct for each constant, which lets forNumber map every
     * number to a single constant.
     */
    public final int value;

    @Override
    public final int a() {
        return this.value;
    }

    @Override
    public final String toString() {
        // Yields text such as <…PixelResolution@(hex identity hash) number=7
        // name=RESOLUTION_256TH_PIXEL>; the identity hash changes between runs, so the text is
        // unfit as a stored key.
        String valueOf = String.valueOf(getClass().getName());
        int hashCode = System.identityHashCode(this);
        int i = this.value;
        String name = name();
        StringBuilder sb = new StringBuilder(valueOf.length() + 66 + name.length());
        sb.append("<");
        sb.append(valueOf);
        sb.append("@");
        sb.append(Integer.toHexString(hashCode));
        sb.append(" number=");
        sb.append(i);
        sb.append(" name=");
        sb.append(name);
        sb.append(">");
        return sb.toString();
    }

    public static ay internalGetVerifier() {
        return PixelResolutionVerifier.INSTANCE;
    }

    /**
     * Tests numbers in name order rather than numeric order, which changes nothing since each
     * number matches one check; every value 0 to 21 returns the constant carrying it, and anything
     * else, such as 22 or -1, falls to the default and returns null.
     */
    public static PixelResolution forNumber(int i) {
        if (i == 6) {
            return RESOLUTION_128TH_PIXEL;
        }
        if (i == 13) {
            return RESOLUTION_16KTH_PIXEL;
        }
        if (i == 1) {
            return RESOLUTION_16TH_PIXEL;
        }
        if (i == 9) {
            return RESOLUTION_1KTH_PIXEL;
        }
        if (i == 19) {
            return RESOLUTION_1MTH_PIXEL;
        }
        if (i == 10) {
            return RESOLUTION_2KTH_PIXEL;
        }
        if (i == 20) {
            return RESOLUTION_2MTH_PIXEL;
        }
        if (i == 14) {
            return RESOLUTION_32KTH_PIXEL;
        }
        if (i == 4) {
            return RESOLUTION_32ND_PIXEL;
        }
        if (i == 2) {
            return RESOLUTION_4TH_PIXEL;
        }
        if (i == 11) {
            return RESOLUTION_4KTH_PIXEL;
        }
        if (i == 21) {
            return RESOLUTION_4MTH_PIXEL;
        }
        if (i == 15) {
            return RESOLUTION_64KTH_PIXEL;
        }
        if (i == 5) {
            return RESOLUTION_64TH_PIXEL;
        }
        if (i == 12) {
            return RESOLUTION_8KTH_PIXEL;
        }
        if (i == 3) {
            return RESOLUTION_8TH_PIXEL;
        }
        if (i == 17) {
            return RESOLUTION_256KTH_PIXEL;
        }
        if (i == 7) {
            return RESOLUTION_256TH_PIXEL;
        }
        if (i == 18) {
            return RESOLUTION_512KTH_PIXEL;
        }
        if (i == 8) {
            return RESOLUTION_512TH_PIXEL;
        }
        switch (i) {
            case 0:
                return RESOLUTION_UNKNOWN;
            case 16:
                return RESOLUTION_128KTH_PIXEL;
            default:
                return null;
        }
    }

    private PixelResolution(int i) {
        this.value = i;
    }
}
