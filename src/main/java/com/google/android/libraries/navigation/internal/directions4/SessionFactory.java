/*
 * Supplies a RequestBuilder made from a RadioStatusSource, a SettingsSource and a PropertyHelper.
 * create() stores the three providers. Each get() resolves the settings and PropertyHelper
 * providers with get(). The RadioStatusSource provider is instead passed through DoubleCheck.a and
 * reaches RequestBuilder as a Lazy, not as a resolved value.
 */
package com.google.android.libraries.navigation.internal.directions4;

import com.google.android.libraries.navigation.internal.agw.Lazy;
import com.google.android.libraries.navigation.internal.agx.DoubleCheck;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.preferences.SettingsSource;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.radio.RadioStatusSource;

public final class SessionFactory implements Factory {
    private final Provider<RadioStatusSource> contextProvider;

    private final Provider<SettingsSource> settingsProvider;

    private final Provider<PropertyHelper> eventBusProvider;

    private SessionFactory(Provider<RadioStatusSource> contextProvider,
                           Provider<SettingsSource> settingsProvider, Provider<PropertyHelper> eventBusProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * The context arrives typed as Lazy, while settings and eventBus are already-resolved values.
     * RequestBuilder receives them in that order.
     */
    private static RequestBuilder newSession(
            Lazy<RadioStatusSource> context,
            SettingsSource settings, PropertyHelper eventBus) {
        return new RequestBuilder(context, settings, eventBus);
    }

    public static SessionFactory create(Provider<RadioStatusSource> contextProvider,
                                        Provider<SettingsSource> settingsProvider, Provider<PropertyHelper> eventBusProvider) {
        return new SessionFactory(contextProvider, settingsProvider, eventBusProvider);
    }

    @Override
    public final Object get() {
        return provideSession();
    }

    private final RequestBuilder provideSession() {
        // Only contextProvider skips get() here. Changing it to get() would not compile, because
        // newSession expects a Lazy for this argument.
        return newSession(DoubleCheck.a(
                contextProvider), settingsProvider.get(), eventBusProvider.get());
    }
}
