/*
 * Singleton check that accepts an int only when TierMessage.Tier.forNumber maps it to a constant,
 * so 0, 1 and 2 pass while 3 or -1 fail.
 */
package com.google.android.libraries.navigation.internal.placeevents;

import com.google.android.libraries.navigation.internal.afo.ay;

final class TierVerifier implements ay {
    public static final ay INSTANCE = new TierVerifier();

    @Override
    public final boolean a(int number) {
        return (TierMessage.Tier.forNumber(number) != null);
    }

    private TierVerifier() {
    }
}
