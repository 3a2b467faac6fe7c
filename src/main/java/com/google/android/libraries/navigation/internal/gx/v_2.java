/*
 * Receives t_2's flags: a() gets its a field and b() its b field.
 */
package com.google.android.libraries.navigation.internal.gx;

public interface v_2 {
    public void a(boolean enabled);

    public void b(boolean enabled);
}
