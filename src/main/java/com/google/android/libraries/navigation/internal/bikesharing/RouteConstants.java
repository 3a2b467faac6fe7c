/*
 * Holds a single shared OtherHelperFactory, created when the class loads.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

public final class RouteConstants {
  public static final OtherHelperFactory instance = new OtherHelperFactory();
}
