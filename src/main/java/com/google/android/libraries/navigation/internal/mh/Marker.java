/*
 * Declares a single boolean query, isEnabled, for implementers to answer.
 */
package com.google.android.libraries.navigation.internal.mh;

public interface Marker {
    boolean isEnabled();
}
