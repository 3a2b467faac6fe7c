/*
 * Built with the static a(provider). Each a() reads an hd.a_2 from the provider and returns that
 * component's field b through agx.i_2.b. The static a(component) is public, so code already
 * holding an hd.a_2 can get the same he.d without a provider.
 */
package com.google.android.libraries.navigation.environment;

public final class an_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.hd.a_2> a;

    private an_2(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.hd.a_2> provider) {
        this.a = provider;
    }

    public static com.google.android.libraries.navigation.internal.he.d a(com.google.android.libraries.navigation.internal.hd.a_2 component) {
        return com.google.android.libraries.navigation.internal.agx.i_2.b(component.b);
    }

    public static an_2 a(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.hd.a_2> provider) {
        return new an_2(provider);
    }

    @Override
    public final Object a() {
        return b();
    }

    private final com.google.android.libraries.navigation.internal.he.d b() {
        return a(this.a.a());
    }
}
