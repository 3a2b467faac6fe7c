/*
 * Abstract event holding one flag; of() returns a NavigationStartingEventImpl, whose equals
 * compares only that flag against any ArNavigationEvent.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

public abstract class ArNavigationEvent implements SubclassMarker {
    public static ArNavigationEvent of(boolean arNavigation) {
        return new NavigationStartingEventImpl(arNavigation);
    }

    public abstract boolean isArNavigation();
}
