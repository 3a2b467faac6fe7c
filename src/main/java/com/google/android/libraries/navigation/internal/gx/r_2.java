/*
 * Callbacks fired by s_2: a() for uy.u_2 events and b() for x_2 events.
 */
package com.google.android.libraries.navigation.internal.gx;

public interface r_2 {
    public void a();

    public void b();
}
