/*
 * Built from a BikesharingHelper; declares no fields and no methods.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

public final class RouteWrapper {
  public RouteWrapper(BikesharingHelper helper) {}
}
