/*
 * Application component that ScreenSize looks up through ComponentRegistry to reach the
 * ConnectivityState.
 */
package com.google.android.libraries.navigation.internal.connectivity;

import com.google.android.libraries.navigation.internal.components.ApplicationComponent;

public interface ConnectivityStateProvider extends ApplicationComponent {
    ConnectivityState getConnectivityState();
}
