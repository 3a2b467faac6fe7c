/*
 * Five states: unknown, hardware missing, enabled, or disabled by setting or security.
 */
package com.google.android.libraries.navigation.internal.ek;

public enum e {
    UNKNOWN,
    HARDWARE_MISSING,
    ENABLED,
    DISABLED_BY_SETTING,
    DISABLED_BY_SECURITY
}
