/*
 * Marker interface with no methods, implemented by DefaultInitializer.
 */
package com.google.android.libraries.navigation.internal.ht;

public interface Initializer {
}
