/*
 * Immutable set of four boolean restriction flags, fixed once by the constructor. No getters are
 * declared, so within this class toString is the only place the flags can be read.
 */
package com.google.android.libraries.navigation.internal.car;

public final class RestrictionState {
    private final boolean isKeyboardRestricted;
    private final boolean isConfigRestricted;
    private final boolean isMapInteractionRestricted;
    private final boolean isJpMapPanWhenZoomedRestricted;

    // Each restriction is stored as given.
    public RestrictionState(boolean isKeyboardRestricted, boolean isConfigRestricted, boolean isMapInteractionRestricted, boolean isJpMapPanWhenZoomedRestricted) {
        this.isKeyboardRestricted = isKeyboardRestricted;
        this.isConfigRestricted = isConfigRestricted;
        this.isMapInteractionRestricted = isMapInteractionRestricted;
        this.isJpMapPanWhenZoomedRestricted = isJpMapPanWhenZoomedRestricted;
    }

    /**
     * Prints the four stored flags with %b. Each one shows its stored value.
     */
    @Override
    public final String toString() {
        // With all four flags false, the result reads "isKeyboardRestricted: false,
        // isConfigRestricted: false, isMapInteractionRestricted: false,
        // isJpMapPanWhenZoomedRestricted: false".
        return String.format("isKeyboardRestricted: %b, isConfigRestricted: %b, isMapInteractionRestricted: %b, isJpMapPanWhenZoomedRestricted: %b",
                isKeyboardRestricted, isConfigRestricted, isMapInteractionRestricted, isJpMapPanWhenZoomedRestricted);
    }
}
