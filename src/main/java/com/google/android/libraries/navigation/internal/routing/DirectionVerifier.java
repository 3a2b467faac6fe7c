/*
 * Range check for ScrollDirection numbers. A number is accepted only when
 * ScrollDirection.forNumber maps it, so 0 to 4 pass and 5 fails.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.message.ColorResolver;

final class DirectionVerifier implements ColorResolver {
    public static final ColorResolver INSTANCE = new DirectionVerifier();

    private DirectionVerifier() {
    }

    @Override
    public final boolean isInRange(final int number) {
        return ScrollDirection.forNumber(number) != null;
    }
}
