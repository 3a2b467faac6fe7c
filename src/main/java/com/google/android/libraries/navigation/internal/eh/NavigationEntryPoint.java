/*
 * Lists nine entry points; their declaration order fixes each constant's ordinal.
 */
package com.google.android.libraries.navigation.internal.eh;

public enum NavigationEntryPoint {
    DIRECTIONS,
    FNAV,
    SEARCH,
    SEARCH_LIST,
    PLACE,
    MAP_ONLY,
    STREET_VIEW,
    INVALID,
    VOICE
}
