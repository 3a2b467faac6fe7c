/*
 * Declares an empty interface with no methods that serves only as a type tag.
 */
package com.google.android.libraries.navigation.internal.markers2;

public interface Marker {
}
