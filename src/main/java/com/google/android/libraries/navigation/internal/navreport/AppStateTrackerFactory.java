/*
 * A factory implementing d, whose a() wraps the stored Clock2 provider in a new
 * AppStateTrackerProvider; instances are built only through create.
 */
package com.google.android.libraries.navigation.internal.navreport;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.provider.a_2;
import com.google.android.libraries.navigation.internal.clock.Clock2;

public final class AppStateTrackerFactory implements d {

    private final a_2<Clock2> clock2Provider;

    private AppStateTrackerFactory(a_2<Clock2> provider) {
        this.clock2Provider = provider;
    }

    public static AppStateTrackerFactory create(a_2<Clock2> provider) {
        return new AppStateTrackerFactory(provider);
    }

    @Override
    public final Object a() {
        // Each call builds a fresh AppStateTrackerProvider; nothing is cached between calls.
        return newProvider(this.clock2Provider);
    }

    private static AppStateTrackerProvider newProvider(a_2<Clock2> provider) {
        return new AppStateTrackerProvider(provider);
    }
}
