/*
 * On each a() call, builds a new Intent aimed at NavigationService, with the Application from the
 * stored aht.a_2 as its context and the boolean extra "abortcurrentsession" set to true.
 */
package com.google.android.libraries.navigation.internal.vi;

import android.app.Application;
import android.content.Intent;

import com.google.android.libraries.geo.navcore.service.base.NavigationService;
import com.google.android.libraries.navigation.internal.agx.i_2;

public final class r_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<Application> a;

    private r_2(com.google.android.libraries.navigation.internal.aht.a_2<Application> provider) {
        this.a = provider;
    }

    private static Intent a(Application application) {
        Intent intent;
        Intent intentReturnCheck;

        // putExtra returns the same Intent, so the chained expression yields the addressed Intent
        // already carrying the extra.
        intent = new Intent(application, NavigationService.class).putExtra("abortcurrentsession",
                true);
        // The finished Intent goes through i_2.b, and the value that call gives back is what a()
        // returns.
        intentReturnCheck = i_2.b(intent);
        return intentReturnCheck;
    }

    public static r_2 a(com.google.android.libraries.navigation.internal.aht.a_2<Application> provider) {
        r_2 factory;

        factory = new r_2(provider);
        return factory;
    }

    @Override
    public final Object a() {
        return b();
    }

    private final Intent b() {
        return a(a.a());
    }
}
