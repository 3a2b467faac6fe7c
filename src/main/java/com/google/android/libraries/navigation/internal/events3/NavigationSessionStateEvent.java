/*
 * Abstract value type pairing a NavigationMode with a started flag; of() builds a
 * NavigationSessionStateEventImpl, which rejects a null mode and compares by both values.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.ul.NavigationMode;

public abstract class NavigationSessionStateEvent implements SubclassMarker {
    public static NavigationSessionStateEvent of(NavigationMode mode, boolean started) {
        return new NavigationSessionStateEventImpl(mode, started);
    }

    public abstract NavigationMode getMode();

    public abstract boolean isStarted();
}
