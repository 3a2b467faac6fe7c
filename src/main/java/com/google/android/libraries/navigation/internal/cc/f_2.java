/*
 * Method references handed to u_2.a by e and g_2: a takes the first value and b the second from
 * the b_2 that an a_2 supplies.
 */
package com.google.android.libraries.navigation.internal.cc;

import com.google.android.libraries.navigation.internal.aae.at;

public final class f_2 {
    public static at a(a_2 providerSource) {
        return providerSource.a().a();
    }

    public static at b(a_2 providerSource) {
        return providerSource.a().b();
    }
}
