package com.google.android.libraries.navigation.internal.callout;

/**
 * Chooses which route callouts are shown; StateBuilder requires one as displayMode and rejects
 * null.
 */
public enum TravelMode {
    SHOW_NONE,
    SHOW_ALTERNATES_ONLY,
    SHOW_ALTERNATES_WITH_ALL_SEMANTIC_LABELS,
    SHOW_ALL,
    SHOW_AS_CURRENT_FASTER,
    SHOW_AS_NEW_CLOSED,
    SHOW_AS_NEW_CURRENT,
    CAR_ALTERNATES;
}
