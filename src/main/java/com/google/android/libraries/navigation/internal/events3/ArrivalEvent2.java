/*
 * Empty final marker class with no fields or methods of its own.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

public final class ArrivalEvent2 implements SubclassMarker {
}
