package com.google.android.libraries.navigation.internal.stubs;

import com.google.android.libraries.navigation.internal.annotations.Inheritable;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

/**
 * Deprecated empty placeholder class.
 */
@Inheritable
@Deprecated
public class DeprecatedPlaceholder implements SubclassMarker {
}
