/*
 * Provides the PlaceEventBus from a NavigationContext to Factory clients. Every get() goes through
 * provide(), which obtains the context from the delegate provider and returns getEventBus() after
 * ProvidesUtil.checkNotNull, so the bus returned follows whichever context the provider currently
 * yields.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.factories.ProvidesUtil;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.placeevents.PlaceEventBus;

public final class PlaceEventBusFactory implements Factory {
    private final Provider<NavigationContext> delegate;

    private PlaceEventBusFactory(Provider<NavigationContext> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return provide();
    }

    private final PlaceEventBus provide() {
        return extractPlaceEventBus(delegate.get());
    }

    /**
     * The only way to build an instance; the provider stays unread until the first get().
     */
    public static PlaceEventBusFactory create(Provider<NavigationContext> delegate) {
        return new PlaceEventBusFactory(delegate);
    }

    private static PlaceEventBus extractPlaceEventBus(NavigationContext navigationContext) {
        return ProvidesUtil.checkNotNull(navigationContext.getEventBus());
    }
}
