/*
 * Supplies the current time as a long through now(); SystemClock2 is one implementation.
 */
package com.google.android.libraries.navigation.internal.util;

public interface Clock2 {
    long now();
}
