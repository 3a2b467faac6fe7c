/*
 * Factory that builds p_2 instances from seven providers. It stores aht.a_2 providers and resolves
 * nothing until a() is called. Each a() call converts the first four through e.a into the agw.a_2
 * form that p_2 takes, and fetches the other three values right away with their own a(). The
 * constructor is private, so the public static a(...) is the only way to create the factory. The
 * private static a(...) only forwards to p_2's constructor.
 */
package com.google.android.libraries.navigation.internal.dn;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.agx.e;
import com.google.android.libraries.navigation.internal.co.b_2;
import com.google.android.libraries.navigation.internal.kw.f_2;

public final class r_2 implements d {
    /**
     * The providers are held in the same order as p_2's constructor parameters.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<f_2> a;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ev.a_2> b;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.cx.a_2> c;
    private final com.google.android.libraries.navigation.internal.aht.a_2<b_2> d;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.co.a_2> e_3;
    private final com.google.android.libraries.navigation.internal.aht.a_2<at<s_2>> f;
    private final com.google.android.libraries.navigation.internal.aht.a_2<a_2> g;

    /**
     * Private, so instances come only from the static a(...) below; it just stores the providers.
     */
    private r_2(
            com.google.android.libraries.navigation.internal.aht.a_2<f_2> sessionProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ev.a_2> requestKeyProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.cx.a_2> restrictionsProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<b_2> featureFlagsProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.co.a_2> engineTypeSetter,
            com.google.android.libraries.navigation.internal.aht.a_2<at<s_2>> listeners,
            com.google.android.libraries.navigation.internal.aht.a_2<a_2> tollPassSettings) {
        this.a = sessionProvider;
        this.b = requestKeyProvider;
        this.c = restrictionsProvider;
        this.d = featureFlagsProvider;
        this.e_3 = engineTypeSetter;
        this.f = listeners;
        this.g = tollPassSettings;
    }

    /**
     * Keeps the construction of p_2 in one place, passing the arguments through unchanged and in
     * order.
     */
    private static p_2 a(
            com.google.android.libraries.navigation.internal.agw.a_2<f_2> sessionProvider,
            com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ev.a_2> requestKeyProvider,
            com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.cx.a_2> restrictionsProvider,
            com.google.android.libraries.navigation.internal.agw.a_2<b_2> featureFlagsProvider,
            com.google.android.libraries.navigation.internal.co.a_2 engineTypeSetter,
            at<s_2> listeners,
            a_2 tollPassSettings) {
        return new p_2(
                sessionProvider,
                requestKeyProvider,
                restrictionsProvider,
                featureFlagsProvider,
                engineTypeSetter,
                listeners,
                tollPassSettings);
    }

    /**
     * Public entry point that takes providers rather than values, so no p_2 is built until a()
     * runs on the returned factory.
     */
    public static r_2 a(
            com.google.android.libraries.navigation.internal.aht.a_2<f_2> sessionProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ev.a_2> requestKeyProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.cx.a_2> restrictionsProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<b_2> featureFlagsProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.co.a_2> engineTypeSetter,
            com.google.android.libraries.navigation.internal.aht.a_2<at<s_2>> listeners,
            com.google.android.libraries.navigation.internal.aht.a_2<a_2> tollPassSettings) {
        return new r_2(
                sessionProvider,
                requestKeyProvider,
                restrictionsProvider,
                featureFlagsProvider,
                engineTypeSetter,
                listeners,
                tollPassSettings);
    }

    /**
     * Each call builds a new p_2, so a caller that needs one shared instance must keep the result
     * itself. The engine-type setter, listeners and toll-pass settings are fetched at call time
     * and passed as plain values, while the first four stay wrapped as providers.
     */
    @Override
    public final Object a() {
        return a(
                e.a(this.a),
                e.a(this.b),
                e.a(this.c),
                e.a(this.d),
                this.e_3.a(),
                this.f.a(),
                this.g.a());
    }
}
