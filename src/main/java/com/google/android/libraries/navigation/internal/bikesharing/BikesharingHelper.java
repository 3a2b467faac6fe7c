/*
 * Empty final class with no state or behaviour; BikesharingHelperFactory creates its instances.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

public final class BikesharingHelper {
}
