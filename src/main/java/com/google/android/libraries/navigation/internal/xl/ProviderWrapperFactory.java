/*
 * An injection factory that, on each a() call, gets a pz.b_2 from its provider, passes it to ay.a,
 * and returns the result through i_2.b typed as cm_2. Nothing is cached between calls.
 */
package com.google.android.libraries.navigation.internal.xl;

import com.google.android.libraries.navigation.internal.aae.cm_2;
import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.agx.i_2;

public final class ProviderWrapperFactory implements d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> provider;

    private ProviderWrapperFactory(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> provider) {
        this.provider = provider;
    }

    /**
     * The constructor is private, so this is the only entry point. The provider is not called
     * until a().
     */
    public static ProviderWrapperFactory create(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> provider) {
        return new ProviderWrapperFactory(provider);
    }

    /**
     * The declared return type cm_2 fixes what callers see, whatever concrete type ay.a builds.
     */
    private static cm_2 wrap(com.google.android.libraries.navigation.internal.pz.b_2 clock) {
        return i_2.b(ay.a(clock));
    }

    @Override
    public final Object a() {
        return buildWrapper();
    }

    private final cm_2 buildWrapper() {
        return wrap(provider.a());
    }
}
