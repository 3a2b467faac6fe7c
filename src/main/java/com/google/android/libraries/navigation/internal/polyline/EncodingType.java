/*
 * Lists four encoding kinds, each carrying a fixed number; forNumber turns a number back into its
 * constant and returns null for anything outside 0 to 3, which EncodingTypeVerifier relies on.
 */
package com.google.android.libraries.navigation.internal.polyline;

import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;

public enum EncodingType implements aw {
    ENCODING_UNKNOWN(0),
    ENCODING_SEQUENTIAL_VARINT(1),
    ENCODING_SEQUENTIAL_FIXED16(2),
    ENCODING_DELTA_VARINT(3);
    
    public final int value;

    @Override
    public final int a() {
        return this.value;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(getClass().getName());
        int hashCode = System.identityHashCode(this);
        int i = this.value;
        String name = name();
        // The added constant is only a starting capacity; StringBuilder grows if the class name,
        // hash and number need more room.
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
        return EncodingTypeVerifier.INSTANCE;
    }

    /**
     * Returns the constant whose value equals i, so forNumber(c.a()) gives back c for every
     * constant; negative numbers and 4 or more yield null.
     */
    public static EncodingType forNumber(int i) {
        if (i == 0) {
            return ENCODING_UNKNOWN;
        }
        if (i == 1) {
            return ENCODING_SEQUENTIAL_VARINT;
        }
        if (i == 2) {
            return ENCODING_SEQUENTIAL_FIXED16;
        }
        if (i != 3) {
            return null;
        }
        return ENCODING_DELTA_VARINT;
    }

    private EncodingType(int i) {
        this.value = i;
    }
}
