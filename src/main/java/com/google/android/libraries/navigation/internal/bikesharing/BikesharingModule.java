/*
 * Holds one shared BikesharingHelperFactory, created when this class is initialised.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

public final class BikesharingModule {
   public static final BikesharingHelperFactory factory = new BikesharingHelperFactory();
}
