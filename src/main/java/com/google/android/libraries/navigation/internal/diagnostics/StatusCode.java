/*
 * Four status constants, each holding a fixed int code that a() returns. fromCode maps codes 0 to
 * 3 back to constants and returns null for anything else, and verifier() hands out
 * StatusCodeVerifier.INSTANCE.
 */
package com.google.android.libraries.navigation.internal.diagnostics;

import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;

public enum StatusCode implements aw {
    UNKNOWN_STATUS(0),
    SUCCESS(1),
    ERROR(2),
    CANCEL(3),
    ;
    public final int code;
    private StatusCode(int code) {
        this.code = code;
    }
    @Override
    public final int a() {
        return code;
    }

    public static ay verifier() {
        return StatusCodeVerifier.INSTANCE;
    }

    @Override
    public final String toString() {
        // Includes the identity hash in hex, so the text differs between runs; ERROR prints as the
        // full class name, then @ and that hash, then number=2 name=ERROR inside angle brackets.
        return "<" + StatusCode.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this))
                + " number=" + code + " name=" + name() + ">";
    }

    public static StatusCode fromCode(int code) {
        switch (code) {
            case 0: return UNKNOWN_STATUS;
            case 1: return SUCCESS;
            case 2: return ERROR;
            case 3: return CANCEL;
        }
        // Reached by any code outside 0 to 3, such as 4 or -1.
        return null;
    }
}
