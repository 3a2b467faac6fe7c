/*
 * Empty marker interface, which Dimension extends.
 */
package com.google.android.libraries.navigation.internal.drawing;

public interface ValueMarker {
}
