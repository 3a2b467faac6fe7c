/*
 * Produces a Runnable on each a() call by fetching a jv.ao_2 from the provider and passing it to
 * the module's instance method a. The result goes through agx.i_2.b.
 */
package com.google.android.libraries.navigation.internal.indoor;

public final class x_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private final k a;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jv.ao_2> b;

    private x_2(k module, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jv.ao_2> provider) {
        this.a = module;
        this.b = provider;
    }

    /**
     * Unlike the matching helpers in the neighbouring factories, this one is public. Code that
     * already holds a module and a controller can build the Runnable directly, without a provider.
     */
    public static Runnable a(k module, com.google.android.libraries.navigation.internal.jv.ao_2 controller) {
        return com.google.android.libraries.navigation.internal.agx.i_2.b(module.a(controller));
    }

    public static x_2 a(k module, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jv.ao_2> provider) {
        return new x_2(module, provider);
    }

    @Override
    public final Object a() {
        return b();
    }

    private final Runnable b() {
        return a(this.a, this.b.a());
    }
}
