/*
 * Creates a_2 models from fourteen stored providers plus per-step arguments. The constructor
 * null-checks each provider. Each a(...) call reads one value from every provider and null-checks
 * the required ones. The index in each check is the argument's position in the a_2 constructor.
 * Values that may be null are passed through unchecked, as are primitive flags.
 */
package com.google.android.libraries.navigation.internal.gs;

import android.content.Context;

import com.google.android.libraries.navigation.internal.routing3.az;

import java.util.concurrent.Callable;

public class b_2 {

    private final com.google.android.libraries.navigation.internal.aht.a_2<Context> a;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.gp.d> b;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lq.b_2> c;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.db.a_2> d;
    private final com.google.android.libraries.navigation.internal.aht.a_2<a_2.a_3> e;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.gt.b_2.a_2> f;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.gt.b_2.c_2> g;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.gt.b_2.d> h;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.gn.a_2> i;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.gn.a_2.b_2> j;
    private final com.google.android.libraries.navigation.internal.aht.a_2<Boolean> k;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.dx.b_2> l;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> m;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.dx.g_2> n;

    public b_2(
            com.google.android.libraries.navigation.internal.aht.a_2<Context> contextProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.gp.d> displayProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lq.b_2> formatterProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.db.a_2> dbProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<a_2.a_3> textConfigProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.gt.b_2.a_2> headerFactoryProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.gt.b_2.c_2> contentFactoryProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.gt.b_2.d> iconProviderProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.gn.a_2> viewConfigProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.gn.a_2.b_2> listenerProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<Boolean> flagProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.dx.b_2> viewModelProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> navStateProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.dx.g_2> styleProvider) {
        // Indices 1 to 14 name each provider in the exception message.
        this.a = a(contextProvider, 1);
        this.b = a(displayProvider, 2);
        this.c = a(formatterProvider, 3);
        this.d = a(dbProvider, 4);
        this.e = a(textConfigProvider, 5);
        this.f = a(headerFactoryProvider, 6);
        this.g = a(contentFactoryProvider, 7);
        this.h = a(iconProviderProvider, 8);
        this.i = a(viewConfigProvider, 9);
        this.j = a(listenerProvider, 10);
        this.k = a(flagProvider, 11);
        this.l = a(viewModelProvider, 12);
        this.m = a(navStateProvider, 13);
        this.n = a(styleProvider, 14);
    }

    public final a_2 a(
            az step,
            com.google.android.libraries.navigation.internal.gq.a_2 state,
            com.google.android.libraries.navigation.internal.gt.b_2.b_3 listener,
            boolean compact,
            Callable<Boolean> overviewCallable,
            boolean night,
            boolean expansionListener,
            com.google.android.libraries.navigation.internal.gt.b_2 next,
            Runnable alternateRouter,
            Runnable listenerInstance,
            boolean paddingListener,
            boolean shouldReroute,
            boolean isBeingAnimated,
            int stepIndex
    ) {
        // Providers are read on every call, so each a_2 gets whatever value each provider returns
        // at that moment.
        return new a_2(
            a(this.a.a(), 1),
            a(this.b.a(), 2),
            a(this.c.a(), 3),
            a(this.d.a(), 4),
            a(this.e.a(), 5),
            a(this.f.a(), 6),
            a(this.g.a(), 7),
            a(this.h.a(), 8),
            a(this.i.a(), 9),
            a(this.j.a(), 10),
            a(this.k.a(), 11).booleanValue(),
            this.l.a(),
            a(this.m.a(), 13),
            this.n.a(),
            a(step, 15),
            a(state, 16),
            a(listener, 17),
            compact,
            a(overviewCallable, 19),
            night,
            expansionListener,
            next,
            a(alternateRouter, 23),
            a(listenerInstance, 24),
            paddingListener,
            shouldReroute,
            isBeingAnimated,
            stepIndex
        );
    }

    /**
     * Example: a null step throws a NullPointerException whose message is the fixed text joined
     * with index 15.
     */
    private static <T> T a(T val, int index) {
        if (val == null) {
            throw new NullPointerException(androidx.compose.foundation.a_2.b("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ",
                    index));
        } else {
            return val;
        }
    }
}
