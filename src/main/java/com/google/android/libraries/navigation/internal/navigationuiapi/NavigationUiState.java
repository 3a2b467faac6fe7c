/*
 * UI-state view model with a route overlay source, left and right default states, and an enabled
 * flag.
 */
package com.google.android.libraries.navigation.internal.navigationuiapi;

import com.google.android.libraries.navigation.internal.overlayview.OverlayView;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;

public interface NavigationUiState extends ViewModel2 {
    OverlayView getRouteSource();
    Defaults getLeftState();
    Defaults getRightState();
    Boolean isEnabled();
}
