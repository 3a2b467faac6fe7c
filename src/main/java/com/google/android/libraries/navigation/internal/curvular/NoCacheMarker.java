package com.google.android.libraries.navigation.internal.curvular;

/**
 * Marker interface; LayoutTemplate.isCacheable returns false for template classes that implement
 * it.
 */
public interface NoCacheMarker {
}
