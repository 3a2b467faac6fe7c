/*
 * Two-callback listener; h_2 forwards the heading state's a and b events to it.
 */
package com.google.android.libraries.navigation.internal.rh;

public interface l_2 {
    void a();

    void b();
}
