/*
 * Supplies one uw.a_2 from an executor source and a Set of uw.a_2. b() fetches both from their
 * aht.a_2 sources, the executor source first. The static a passes them to the two-argument p_2.a,
 * which applies dq.a to the set and constructs a k from the executor source and that result. The k
 * then goes through i_2.b. Each a() call repeats this, so a new k is constructed every time.
 */
package com.google.android.libraries.navigation.internal.vi;

import com.google.android.libraries.navigation.internal.agx.i_2;
import com.google.android.libraries.navigation.internal.threading.be_2;

import java.util.Set;

public final class w_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<be_2> a;
    private final com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.uw.a_2>> b;

    private w_2(com.google.android.libraries.navigation.internal.aht.a_2<be_2> provider,
                com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.uw.a_2>> provider2) {
        this.a = provider;
        this.b = provider2;
    }

    /**
     * The argument types (be_2 and Set<uw.a_2>) select this overload of p_2.a. The three-argument
     * overload that builds a set is the one s_2 uses.
     */
    private static com.google.android.libraries.navigation.internal.uw.a_2 a(be_2 executorSourceRef,
            Set<com.google.android.libraries.navigation.internal.uw.a_2> lifecycle) {
        com.google.android.libraries.navigation.internal.uw.a_2 o;
        com.google.android.libraries.navigation.internal.uw.a_2 lifecycle2;

        o = p_2.a(executorSourceRef, lifecycle);
        lifecycle2 = i_2.b(o);
        return lifecycle2;
    }

    public static w_2 a(com.google.android.libraries.navigation.internal.aht.a_2<be_2> provider,
                        com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.uw.a_2>> provider2) {
        w_2 singleRouteFactory;

        singleRouteFactory = new w_2(provider,
                provider2);
        return singleRouteFactory;
    }

    @Override
    public final Object a() {
        return b();
    }

    /**
     * If either source throws, no k is constructed and nothing reaches i_2.b.
     */
    private final com.google.android.libraries.navigation.internal.uw.a_2 b() {
        com.google.android.libraries.navigation.internal.uw.a_2 lifecycle2;
        be_2 executorSourceRef;
        Set<com.google.android.libraries.navigation.internal.uw.a_2> routeSet;

        executorSourceRef = a.a();
        routeSet = b.a();
        lifecycle2 = a(executorSourceRef, routeSet);
        return lifecycle2;
    }
}
