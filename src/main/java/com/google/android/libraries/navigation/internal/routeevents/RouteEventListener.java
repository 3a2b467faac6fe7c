/*
 * Callback interface that receives each navigation event passed to onEvent.
 */
package com.google.android.libraries.navigation.internal.routeevents;

import com.google.android.libraries.navigation.internal.events.NavigationEvent;

public interface RouteEventListener {
    void onEvent(NavigationEvent event);
}
