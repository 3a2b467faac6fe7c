/*
 * Three levels, NONE, COARSE and FINE, tagged 0, 1 and 2.
 */
package com.google.android.libraries.navigation.internal.ek;

public enum c_2 {
    NONE(0),
    COARSE(1),
    FINE(2);

    c_2(int value) {
    }
}
