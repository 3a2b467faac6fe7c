/*
 * Empty marker type; MarkerUtil tests its instances for the Dirtyable and Activatable
 * capabilities.
 */
package com.google.android.libraries.navigation.internal.curvular;

public interface Marker {
}
