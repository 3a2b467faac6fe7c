/*
 * Top-level view model that ties together the map view, view host, session host, drive session and
 * mute control. It also exposes boxed Boolean state flags, and attachView receives the Android
 * view to host.
 */
package com.google.android.libraries.navigation.internal.navigationuiapi;

import android.view.View;

import com.google.android.libraries.navigation.internal.layers.BaseLayer;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;

public interface NavigationFragmentHost extends ViewModel2 {
    BaseLayer getMapView();
    void attachView(View view);

    NavigationViewHost getViewHost();
    NavigationSessionHost getSessionHost();
    NavigationComponent getDriveSession();
    MuteControl getMuteControl();

    Boolean isEnabled();
    Boolean isVisible();
    Boolean isMuted();
    Boolean isSmallScreen();
    Boolean isWideScreen();
    Boolean isTrafficEnabled();
    Boolean isRerouteEnabled();
    Boolean isAudioEnabled();
}
