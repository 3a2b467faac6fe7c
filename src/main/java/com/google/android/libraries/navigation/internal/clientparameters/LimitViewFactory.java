/*
 * Extracts a LimitView from a NavigationContext's getClientLogger() value; only the static method
 * does work, as the instance get() throws NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.factories.ProvidesUtil;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.placeevents.LimitView;

public final class LimitViewFactory implements Factory {
    public static LimitView extractLimitView(NavigationContext navigationContext) {
        // The getter's result passes through ProvidesUtil.checkNotNull before being returned.
        return ProvidesUtil.checkNotNull(navigationContext.getClientLogger());
    }

    @Override
    public final Object get()
    {
        throw new NoSuchMethodError();
    }
}
