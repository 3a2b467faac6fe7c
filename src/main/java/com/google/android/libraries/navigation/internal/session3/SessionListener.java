/*
 * Callback interface notified of active-state changes and of a new NavigationContext.
 */
package com.google.android.libraries.navigation.internal.session3;

public interface SessionListener {
    void onActiveChanged(boolean active);

    void onContextChanged(NavigationContext context);
}
