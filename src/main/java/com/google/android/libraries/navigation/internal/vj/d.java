/*
 * Factory for a_2. Each call to a() reads the current kind set from the provider and builds a new
 * a_2 from it, so no registry is shared between calls.
 */
package com.google.android.libraries.navigation.internal.vj;

import com.google.android.libraries.navigation.internal.prompts.u_2;

import java.util.Set;

public final class d implements com.google.android.libraries.navigation.internal.agx.d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<Set<u_2.a_2>> a;

    @Override
    public final Object a() {
        return b();
    }

    private d(com.google.android.libraries.navigation.internal.aht.a_2<Set<u_2.a_2>> provider) {
        this.a = provider;
    }

    private static a_2 a(Set<u_2.a_2> set) {
        return new a_2(set);
    }

    public static d a(com.google.android.libraries.navigation.internal.aht.a_2<Set<u_2.a_2>> provider) {
        return new d(provider);
    }

    /**
     * The provider is read at call time, not at construction.
     */
    private final a_2 b() {
        return a(this.a.a());
    }
}
