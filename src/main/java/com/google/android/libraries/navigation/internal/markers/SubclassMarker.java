package com.google.android.libraries.navigation.internal.markers;

import com.google.android.libraries.navigation.SubclassesAreGetClassed;

/** Marker interface whose subclasses are accessed through {@code getClass()}. */
@SubclassesAreGetClassed
public interface SubclassMarker {}
