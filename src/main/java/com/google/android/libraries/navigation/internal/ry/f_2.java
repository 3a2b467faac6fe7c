/*
 * Holds no state; the constructor accepts a cl_2 and discards it.
 */
package com.google.android.libraries.navigation.internal.ry;

final class f_2 {
    public f_2(com.google.android.libraries.navigation.internal.aef.cl_2 config) {
    }
}
