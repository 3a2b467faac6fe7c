/*
 * The three compass modes, each tied at construction to the UI element type stored in its public
 * icon field.
 */
package com.google.android.libraries.navigation.internal.compassmode;

import com.google.android.libraries.navigation.internal.elements.UiElementType;

/** Compass modes. */
public enum CompassMode {
    HEADING_UP(UiElementType.COMPASS_HEADING_UP),

    NORTH_UP(UiElementType.COMPASS_NORTH_UP),

    OVERVIEW(UiElementType.COMPASS_OVERVIEW);

    public final UiElementType icon;

    CompassMode(UiElementType icon) {
        this.icon = icon;
    }
}
