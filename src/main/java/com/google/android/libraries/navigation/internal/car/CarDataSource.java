/*
 * Marker interface with no methods for implementers to provide.
 */
package com.google.android.libraries.navigation.internal.car;

public interface CarDataSource {
}
