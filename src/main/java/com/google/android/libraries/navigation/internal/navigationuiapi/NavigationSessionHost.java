/*
 * Drive-session view model; DriveModeController implements it and returns null route state and
 * settings while drive mode is off.
 */
package com.google.android.libraries.navigation.internal.navigationuiapi;

import com.google.android.libraries.navigation.internal.routestate.RouteState;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;

public interface NavigationSessionHost extends ViewModel2 {

    RouteState getRouteState();
    NavigationSettings getViewState();
    NavigationFlags getUiState();
    Boolean isDriveModeEnabled();
}
