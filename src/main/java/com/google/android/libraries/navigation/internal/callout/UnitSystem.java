package com.google.android.libraries.navigation.internal.callout;

/**
 * Chooses time or distance text; RouteMode.buildTexts switches on the ordinal, so declaration
 * order matters.
 */
public enum UnitSystem {
    TIME,
    DISTANCE;
}
