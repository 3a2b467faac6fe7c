/*
 * Empty marker type identified only by its class.
 */
package com.google.android.libraries.navigation.internal.routingsessions;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

public final class Stopped implements SubclassMarker {
}
