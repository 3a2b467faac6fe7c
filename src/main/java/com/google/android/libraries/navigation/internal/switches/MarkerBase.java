/*
 * Empty SubclassMarker base marked Inheritable, adding no state or behavior of its own.
 */
package com.google.android.libraries.navigation.internal.switches;

import com.google.android.libraries.navigation.internal.annotations.Inheritable;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

@Inheritable
public class MarkerBase implements SubclassMarker {
}
