package com.google.android.libraries.navigation.internal.car;

/**
 * Immutable: all four flags are final and fixed at construction.
 */
public final class RestrictionState {
    private final boolean isKeyboardRestricted;
    private final boolean isConfigRestricted;
    private final boolean isMapInteractionRestricted;
    private final boolean isJpMapPanWhenZoomedRestricted;

    // The arguments are ignored; every restriction is off.
    public RestrictionState(boolean isKeyboardRestricted, boolean isConfigRestricted, boolean isMapInteractionRestricted, boolean isJpMapPanWhenZoomedRestricted) {
        this.isKeyboardRestricted = false;
        this.isConfigRestricted = false;
        this.isMapInteractionRestricted = false;
        this.isJpMapPanWhenZoomedRestricted = false;
    }

    /**
     * Prints the four stored flags with %b. Since every field is false, each one shows false.
     */
    @Override
    public final String toString() {
        return String.format("isKeyboardRestricted: %b, isConfigRestricted: %b, isMapInteractionRestricted: %b, isJpMapPanWhenZoomedRestricted: %b",
                isKeyboardRestricted, isConfigRestricted, isMapInteractionRestricted, isJpMapPanWhenZoomedRestricted);
    }
}
