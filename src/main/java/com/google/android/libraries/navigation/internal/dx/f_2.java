/*
 * Supplies `g_2` instances from four `aht.a_2` handles captured once by the static `a`. Each call
 * to `a()` builds a new `g_2`. The handles are passed to it as they are, not resolved here, so
 * resolving them is left to `g_2`. Because the constructor is private, the static `a` is the only
 * way to obtain one of these suppliers.
 */
package com.google.android.libraries.navigation.internal.dx;

import android.app.Application;

import com.google.android.libraries.navigation.internal.aae.at;

public final class f_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<Application> a;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.db.a_2> b;
    private final com.google.android.libraries.navigation.internal.aht.a_2<at<Object>> c;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> d;

    private f_2(com.google.android.libraries.navigation.internal.aht.a_2<Application> application,
                               com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.db.a_2> db,
                               com.google.android.libraries.navigation.internal.aht.a_2<at<Object>> request,
                               com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> config) {
        this.a = application;
        this.b = db;
        this.c = request;
        this.d = config;
    }

    public static f_2 a(com.google.android.libraries.navigation.internal.aht.a_2<Application> application,
                                            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.db.a_2> db,
                                            com.google.android.libraries.navigation.internal.aht.a_2<at<Object>> request,
                                            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> config) {
        return new f_2(application, db, request, config);
    }

    /**
     * Passes this instance's four stored handles to the static builder in the same order.
     */
    private final g_2 b() {
        return b(a, b, c, d);
    }

    private static g_2 b(com.google.android.libraries.navigation.internal.aht.a_2<Application> application,
                                                 com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.db.a_2> db,
                                                 com.google.android.libraries.navigation.internal.aht.a_2<at<Object>> request,
                                                 com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> config) {
        // Creates a new `g_2` on every call; no instance is cached or shared between calls.
        return new g_2(application, db, request, config);
    }

    /**
     * Returns the result as a plain `Object`, so callers cast it to `g_2`.
     */
    @Override
    public final Object a() {
        return b();
    }
}
