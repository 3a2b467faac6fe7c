/*
 * Marker subtype of Gate returned by rules; it adds no methods.
 */
package com.google.android.libraries.navigation.internal.gating;

public interface OverridableGate extends Gate {
}
