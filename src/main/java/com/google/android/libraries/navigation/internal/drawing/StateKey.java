/*
 * Key for a state-based color that compares state sets by content and compares the colors element
 * by element.
 */
package com.google.android.libraries.navigation.internal.drawing;

import java.util.Arrays;

final class StateKey {
    private final ColorSource[] colors;
    private final int[][] stateSets;

    public StateKey(int[][] stateSets, ColorSource[] colors) {
        this.colors = colors;
        this.stateSets = stateSets;
    }

    @Override
    public final boolean equals(Object obj) {
        // Requires an exact class match rather than instanceof, and treats null and other types as
        // unequal.
        if (obj == null || !StateKey.class.equals(obj.getClass())) {
            return false;
        }
        StateKey stateKey = (StateKey) obj;
        return Arrays.deepEquals(this.stateSets, stateKey.stateSets) && Arrays.equals(this.colors, stateKey.colors);
    }

    @Override
    public final int hashCode() {
        // Hashes with the same deep and shallow array rules that equals uses.
        return (Arrays.deepHashCode(this.stateSets) * 31) + Arrays.hashCode(this.colors);
    }
}
