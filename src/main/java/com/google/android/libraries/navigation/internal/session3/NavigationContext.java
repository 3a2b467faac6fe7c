/*
 * Immutable bundle of a NavigationMode, NavigationSettings and NavigationServiceParams, the type
 * that SessionListener.onContextChanged receives.
 */
package com.google.android.libraries.navigation.internal.session3;

import com.google.android.libraries.navigation.internal.ul.NavigationMode;
import com.google.android.libraries.navigation.internal.uv.NavigationServiceParams;
import com.google.android.libraries.navigation.internal.settings.NavigationSettings;

public final class NavigationContext {
    public final NavigationServiceParams callbacks;
    public final NavigationSettings session;
    public final NavigationMode settings;

    /**
     * Stores settings as the NavigationMode, session as the NavigationSettings and callbacks as
     * the NavigationServiceParams, in that argument order.
     */
    public NavigationContext(NavigationMode settings, NavigationSettings session, NavigationServiceParams callbacks) {
        this.settings = settings;
        this.session = session;
        this.callbacks = callbacks;
    }
}
