/*
 * Single-method contract accepting an eo.g_2.a_2 value.
 */
package com.google.android.libraries.navigation.internal.ek;

public interface l_2 {
    void a(com.google.android.libraries.navigation.internal.eo.g_2.a_2 value);
}
