package com.google.android.libraries.navigation.internal.stubs;

import com.google.android.libraries.navigation.internal.annotations.Inheritable;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

/**
 * Empty placeholder class.
 */
@Inheritable
public class PlaceholderStub implements SubclassMarker {
}
