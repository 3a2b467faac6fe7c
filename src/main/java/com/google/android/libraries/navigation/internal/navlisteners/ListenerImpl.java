/*
 * Empty class, adding nothing beyond implementing SubclassMarker.
 */
package com.google.android.libraries.navigation.internal.navlisteners;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

public class ListenerImpl implements SubclassMarker {
}
