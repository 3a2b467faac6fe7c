/*
 * Lists traffic styles in selected and unselected pairs, and each constant records whether it is
 * the selected variant.
 */
package com.google.android.libraries.navigation.internal.styles2;

public enum TrafficStyle {
    SELECTED_WITH_TRAFFIC(true),
    UNSELECTED_WITH_TRAFFIC(false),
    SELECTED_UNIFORM(true),
    UNSELECTED_UNIFORM(false);
    
    public final boolean selected;

    TrafficStyle(boolean z) {
        this.selected = z;
    }
}
