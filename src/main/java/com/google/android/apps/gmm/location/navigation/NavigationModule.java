package com.google.android.apps.gmm.location.navigation;

/** Gives access to the state and configuration of the navigation module. */
interface NavigationModule {
  /**
   * Takes location data and the inertials manager to register against.
   */
  void register(com.google.android.libraries.navigation.internal.positioning.LocationData info, InertialsMonitorManager manager);
  NavigationConfig getConfig();
  LocationEvent getState();
}
