/*
 * Single-method contract returning an eo.g_2 value.
 */
package com.google.android.libraries.navigation.internal.ek;

public interface r_2 {
    com.google.android.libraries.navigation.internal.eo.g_2 a();
}
