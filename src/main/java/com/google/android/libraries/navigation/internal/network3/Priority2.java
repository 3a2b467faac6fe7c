package com.google.android.libraries.navigation.internal.network3;

/**
 * Priority levels of a request.
 */
public enum Priority2 {
    /**
     * Declared from lowest to highest; ordinal order follows this listing.
     */
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE
}
