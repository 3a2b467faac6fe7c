/*
 * Source of the current state strings, keyed by StateKey.
 */
package com.google.android.libraries.navigation.internal.interactionstate;

import java.util.EnumMap;

public interface StateSupplier {
    EnumMap<StateKey, String> getStateMap();
}
