/*
 * Enumerates scroll directions with fixed numbers, maps those numbers back to constants, and
 * exposes DirectionVerifier as its range check.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.message.ColorResolver;
import com.google.android.libraries.navigation.internal.message.ProtoEnum;

/**
 * The enumeration of directional movement types.
 */
public enum ScrollDirection implements ProtoEnum {
    UNASSIGNED_DIRECTIONAL_MOVEMENT_ID(0),
    LEFT(1),
    RIGHT(2),
    UP(3),
    DOWN(4);

    public final int number;

    ScrollDirection(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return number;
    }

    @Override
    public final String toString() {
        // Prints the class, identity hash, number and name rather than the bare name, so code that
        // needs the name should call name().
        return "<" + getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + this.name() + '>';
    }

    /**
     * Unknown numbers give null rather than an exception. For example, 7 returns null, which
     * DirectionVerifier reports as out of range.
     */
    public static ScrollDirection forNumber(int number) {
        switch (number) {
            case 0:
                return UNASSIGNED_DIRECTIONAL_MOVEMENT_ID;
            case 1:
                return LEFT;
            case 2:
                return RIGHT;
            case 3:
                return UP;
            case 4:
                return DOWN;
            default:
                return null;
        }
    }

    public static ColorResolver internalValueMap() {
        return DirectionVerifier.INSTANCE;
    }
}
