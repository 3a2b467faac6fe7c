/*
 * Supplies a PlaceEventLogger, taken from a NavigationContext's getAnalytics() getter, through the
 * Factory interface. get() returns provide(), which resolves the context from the delegate
 * provider on each call and forwards it to extractPlaceEventLogger.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.factories.ProvidesUtil;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.placeevents.PlaceEventLogger;

public final class PlaceEventLoggerFactory implements Factory {
    private final Provider<NavigationContext> delegate;

    private PlaceEventLoggerFactory(Provider<NavigationContext> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return provide();
    }

    private final PlaceEventLogger provide() {
        return extractPlaceEventLogger(delegate.get());
    }

    public static PlaceEventLoggerFactory create(Provider<NavigationContext> delegate) {
        return new PlaceEventLoggerFactory(delegate);
    }

    private static PlaceEventLogger extractPlaceEventLogger(NavigationContext navigationContext) {
        // The analytics object is returned through ProvidesUtil.checkNotNull with no further
        // conversion, so the PlaceEventLogger comes straight from getAnalytics().
        return ProvidesUtil.checkNotNull(navigationContext.getAnalytics());
    }
}
