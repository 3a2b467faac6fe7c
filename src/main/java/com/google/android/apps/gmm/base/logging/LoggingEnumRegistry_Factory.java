/*
 * Factory that builds a new LoggingEnumRegistry on every a() call and never caches one. create
 * stores three providers. a() delegates to get(), which reads one value from each provider at that
 * moment and passes the three values to newInstance.
 */
package com.google.android.apps.gmm.base.logging;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.aht.a_2;
import com.google.android.libraries.navigation.internal.ms.l_2;
import com.google.android.libraries.navigation.internal.ni.c_2;
import com.google.android.libraries.navigation.internal.pz.b_2;

public final class LoggingEnumRegistry_Factory implements d {
    private final a_2<c_2> configProvider;
    private final a_2<l_2> clockProvider;
    private final a_2<b_2> logEnvProvider;

    private LoggingEnumRegistry_Factory(a_2<b_2> provider, a_2<c_2> provider2, a_2<l_2> provider3) {
        this.logEnvProvider = provider;
        this.configProvider = provider2;
        this.clockProvider = provider3;
    }

    private static LoggingEnumRegistry newInstance(b_2 clock2, c_2 configurableMetricSink, l_2 propertyHelper) {
        return new LoggingEnumRegistry(clock2, configurableMetricSink, propertyHelper);
    }

    public static LoggingEnumRegistry_Factory create(a_2<b_2> logEnvProvider, a_2<c_2> configProvider, a_2<l_2> clockProvider) {
        return new LoggingEnumRegistry_Factory(logEnvProvider, configProvider, clockProvider);
    }

    @Override
    public final Object a() {
        return get();
    }

    private final LoggingEnumRegistry get() {
        // Arguments go by position, not field name: logEnvProvider's b_2 fills the first
        // constructor slot, configProvider's c_2 the second, and clockProvider's l_2 the third.
        return newInstance(this.logEnvProvider.a(), this.configProvider.a(), this.clockProvider.a());
    }
}
