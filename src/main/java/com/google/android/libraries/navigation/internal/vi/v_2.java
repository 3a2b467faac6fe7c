/*
 * Supplies one uw.c_2 built from an executor source, two sets of uw.c_2, a dq of uw.c_2 and a
 * va.b_2. b() asks each of the five aht.a_2 sources once, in field order. The static a passes the
 * values to the five-argument p_2.a, which gives lis, s1, s2 and the va.b_2 to a builder in that
 * order and passes the built dq, with the executor source, to a new ah_2. That result goes through
 * i_2.b before it is returned. Nothing is cached between calls.
 */
package com.google.android.libraries.navigation.internal.vi;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.agx.i_2;
import com.google.android.libraries.navigation.internal.threading.be_2;

import java.util.Set;

public final class v_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<be_2> a;
    /**
     * Fields b and c have the same type. Only their positions keep the set from b ahead of the set
     * from c in the order the builder in p_2.a receives them.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.uw.c_2>> b;
    private final com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.uw.c_2>> c;
    private final com.google.android.libraries.navigation.internal.aht.a_2<dq<com.google.android.libraries.navigation.internal.uw.c_2>> d;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.va.b_2> e;

    private v_2(com.google.android.libraries.navigation.internal.aht.a_2<be_2> provider,
                com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.uw.c_2>> provider2,
                com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.uw.c_2>> provider3,
                com.google.android.libraries.navigation.internal.aht.a_2<dq<com.google.android.libraries.navigation.internal.uw.c_2>> provider4,
                com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.va.b_2> provider5) {
        this.a = provider;
        this.b = provider2;
        this.c = provider3;
        this.d = provider4;
        this.e = provider5;
    }

    /**
     * Five arguments select the matching p_2.a overload. The eight-argument overload used by u_2
     * also takes four navigation collaborators and puts stepOptions ahead of lis.
     */
    private static com.google.android.libraries.navigation.internal.uw.c_2 a(be_2 executorSource,
                                        Set<com.google.android.libraries.navigation.internal.uw.c_2> s1,
                                        Set<com.google.android.libraries.navigation.internal.uw.c_2> s2,
                                        dq<com.google.android.libraries.navigation.internal.uw.c_2> lis,
                                        com.google.android.libraries.navigation.internal.va.b_2 routeViewOptions) {
        com.google.android.libraries.navigation.internal.uw.c_2 listener;
        com.google.android.libraries.navigation.internal.uw.c_2 listenerReturnCheck;

        listener = p_2.a(executorSource, s1, s2,
                lis, routeViewOptions);
        // The result of p_2.a goes through i_2.b, and the value that call gives back is returned.
        listenerReturnCheck = i_2.b(listener);
        return listenerReturnCheck;
    }

    /**
     * The constructor is private, so this is the only entry point. provider2 is stored in b and
     * provider3 in c, which decides which set reaches the builder first.
     */
    public static v_2 a(com.google.android.libraries.navigation.internal.aht.a_2<be_2> provider,
                        com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.uw.c_2>> provider2,
                        com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.uw.c_2>> provider3,
                        com.google.android.libraries.navigation.internal.aht.a_2<dq<com.google.android.libraries.navigation.internal.uw.c_2>> provider4,
                        com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.va.b_2> provider5) {
        v_2 routeViewFactory;

        routeViewFactory = new v_2(provider,
                provider2, provider3, provider4, provider5);
        return routeViewFactory;
    }

    @Override
    public final Object a() {
        return b();
    }

    private final com.google.android.libraries.navigation.internal.uw.c_2 b() {
        be_2 executorSource;
        Set<com.google.android.libraries.navigation.internal.uw.c_2> sessionListeners;
        Set<com.google.android.libraries.navigation.internal.uw.c_2> otherListeners;
        dq<com.google.android.libraries.navigation.internal.uw.c_2> lisList;
        com.google.android.libraries.navigation.internal.va.b_2 routeViewOptions;
        com.google.android.libraries.navigation.internal.uw.c_2 listener;

        // Each source is asked once, in field order. If one throws, the later sources are not
        // reached and p_2.a is never called.
        executorSource = a.a();
        sessionListeners = b.a();
        otherListeners = c.a();
        lisList = d.a();
        routeViewOptions = e.a();

        // The set from field b is passed in the s1 position and the set from field c in the s2
        // position.
        listener = a(executorSource,
                sessionListeners, otherListeners, lisList, routeViewOptions);
        return listener;
    }
}
