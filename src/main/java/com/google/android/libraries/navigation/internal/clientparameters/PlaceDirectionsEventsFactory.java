/*
 * Reads PlaceDirectionsEvents from a NavigationContext's getDirectionsApi() getter. The class
 * holds no provider, so callers use the static extractor directly.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.factories.ProvidesUtil;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.placeevents.PlaceDirectionsEvents;

public final class PlaceDirectionsEventsFactory implements Factory
{
    public static PlaceDirectionsEvents extractPlaceDirectionsEvents(NavigationContext navigationContext)
    {
        return ProvidesUtil.checkNotNull(navigationContext.getDirectionsApi());
    }

    @Override
    public final Object get()
    {
        // Any caller reaching this through the Factory interface gets this error instead of a
        // value.
        throw new NoSuchMethodError();
    }
}
