/*
 * Supplies a b_2, and f_2 reads both of that b_2's values through this interface.
 */
package com.google.android.libraries.navigation.internal.cc;

public interface a_2 {
    b_2 a();
}
