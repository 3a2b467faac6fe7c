/*
 * Factory built through the static a method from three providers. Its a() override hands off to
 * the private b(), which obtains a value from each provider every time it runs, so nothing is held
 * between calls.
 */
package com.google.android.libraries.navigation.internal.vi;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.provider.a_2;
import com.google.android.libraries.navigation.internal.je.e;
import com.google.android.libraries.navigation.internal.flags3.f_2;
import com.google.android.libraries.navigation.internal.pz.b_2;
import com.google.android.libraries.navigation.internal.drivesim.s_2;

public final class x_2 implements d {
    private final a_2<f_2> c;
    private final a_2<e> b;
    private final a_2<b_2> a;

    @Override
    public final Object a() {
        return b();
    }

    /**
     * The first argument goes to field a and the third to c, the reverse of the order in which the
     * fields are declared.
     */
    private x_2(a_2<b_2> provider, a_2<e> provider2, a_2<f_2> provider3) {
        this.a = provider;
        this.b = provider2;
        this.c = provider3;
    }

    public static x_2 a(a_2<b_2> provider, a_2<e> provider2, a_2<f_2> provider3) {
        return new x_2(provider, provider2, provider3);
    }

    /**
     * Pulls one value from each provider in the order a, b, c on every call.
     */
    private final s_2 b() {
        b_2 clock2 = this.a.a();
        e configProvider = this.b.a();
        f_2 clientFactory = this.c.a();
        return null;
    }
}
