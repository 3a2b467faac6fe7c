/*
 * Keys for tracked interaction state, each with a string label; InteractionStateManager branches
 * on their ordinals.
 */
package com.google.android.libraries.navigation.internal.interactionstate;

public enum StateKey {
    UNKNOWN_KEY(""),
    LAST_VE_INTERACTION_KEY("last_interaction_ve"),
    LAST_VE_PAGE_KEY("last_ve_page");

    private final String label;

    StateKey(String str) {
        this.label = str;
    }
}
