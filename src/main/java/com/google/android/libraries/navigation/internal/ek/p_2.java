/*
 * Contract of two argument-free void methods, a and b.
 */
package com.google.android.libraries.navigation.internal.ek;

public interface p_2 {
    void a();

    void b();
}
