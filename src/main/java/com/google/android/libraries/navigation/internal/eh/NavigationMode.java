/*
 * Lists three modes; only NAVIGATION is constructed with the argument true.
 */
package com.google.android.libraries.navigation.internal.eh;

public enum NavigationMode {
    DEFAULT(false),
    MAP_VIEW(false),
    NAVIGATION(true);

    private NavigationMode(boolean z) {
    }
}
