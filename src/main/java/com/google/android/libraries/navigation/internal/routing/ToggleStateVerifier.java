/*
 * Range check for ToggleState numbers, returned by ToggleState.internalValueMap. It accepts
 * exactly the numbers forNumber maps, so 0, 1 and 2 pass and 3 fails.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.message.ColorResolver;
import com.google.android.libraries.navigation.internal.routing.ToggleProto.ToggleMessage.ToggleState;

final class ToggleStateVerifier implements ColorResolver {
    public static final ColorResolver INSTANCE = new ToggleStateVerifier();

    private ToggleStateVerifier() {
    }

    @Override
    public final boolean isInRange(final int number) {
        return ToggleState.forNumber(number) != null;
    }
}
