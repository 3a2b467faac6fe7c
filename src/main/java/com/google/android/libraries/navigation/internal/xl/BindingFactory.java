/*
 * Supplies a pz.b_2 as an injection factory. Each call to a() asks the stored provider for an
 * optional of that type, passes it to ay.a, and returns the result after it goes through i_2.b.
 * Nothing is cached, so every call repeats the provider lookup.
 */
package com.google.android.libraries.navigation.internal.xl;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.agx.i_2;

public final class BindingFactory implements d {
    /**
     * Holds the optional and not the value. It is read once per a() call and never stored by this
     * class.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.pz.b_2>> provider;

    private BindingFactory(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.pz.b_2>> provider) {
        this.provider = provider;
    }

    private static com.google.android.libraries.navigation.internal.pz.b_2 newInstance(com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.pz.b_2> optionalValue) {
        return i_2.b(ay.a(optionalValue));
    }

    /**
     * The constructor is private, so this is the only way to build the factory. The provider is
     * stored as is and is not called yet.
     */
    public static BindingFactory create(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.pz.b_2>> provider) {
        return new BindingFactory(provider);
    }

    @Override
    public final Object a() {
        return buildBinding();
    }

    /**
     * Resolves the provider at call time, so a provider that yields a new optional each time gives
     * each caller a fresh result.
     */
    private final com.google.android.libraries.navigation.internal.pz.b_2 buildBinding() {
        return newInstance(provider.a());
    }
}
