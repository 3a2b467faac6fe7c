/*
 * Range check that accepts a number only when GestureType.forNumber returns a constant for it; any
 * unmapped number yields false.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.message.ColorResolver;

final class SecondaryVerifier implements ColorResolver {
    public static final ColorResolver INSTANCE = new SecondaryVerifier();

    private SecondaryVerifier() {
    }

    @Override
    public final boolean isInRange(final int number) {
        return GestureType.forNumber(number) != null;
    }
}
