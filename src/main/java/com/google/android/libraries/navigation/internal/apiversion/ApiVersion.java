package com.google.android.libraries.navigation.internal.apiversion;

/**
 * The codes are ascending with declaration order (12800000 < 15300000 < 16200000); UNKNOWN uses -1
 * as a value below any real code.
 */
public enum ApiVersion {
    // reserved for when not set.
    UNKNOWN(-1),

    /**
     * Minimum version supported.
     */
    V19(12800000),

    V25(15300000),

    V26(16200000);

    public final int code;

    ApiVersion(int code) {
        this.code = code;
    }
}
