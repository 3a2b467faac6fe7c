/*
 * Six void methods taking nothing, an s_2 listener, a u_2 frequency or an em.a_2.
 */
package com.google.android.libraries.navigation.internal.ek;

public interface q_2 {
    void a();

    void a(s_2 listener);

    void a(u_2 frequency);

    void a(com.google.android.libraries.navigation.internal.em.a_2 value);

    void b();

    void b(s_2 listener);
}
