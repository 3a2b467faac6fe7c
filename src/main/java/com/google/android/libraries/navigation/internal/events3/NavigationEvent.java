/*
 * Empty final marker class annotated @Inheritable, with no fields or methods of its own.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.annotations.Inheritable;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

@Inheritable
public final class NavigationEvent implements SubclassMarker {
}
