/*
 * Holds no state; the constructor accepts an ea_2 and discards it.
 */
package com.google.android.libraries.navigation.internal.ry;

final class eo_2 {
    public eo_2(ea_2 owner) {
    }
}
