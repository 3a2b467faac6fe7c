/*
 * Listener that p_2 notifies: b() after saving options, a() after an engine-type change.
 */
package com.google.android.libraries.navigation.internal.dn;

public interface s_2 {
    void a();

    void b();
}
