/*
 * Supplies a Clock2, falling back to a new DefaultClock when none is set, and wraps a clock in a
 * DelayedValue returned as cm_2.
 */
package com.google.android.libraries.navigation.internal.xl;

import com.google.android.libraries.navigation.internal.aae.Optional;
import com.google.android.libraries.navigation.internal.aae.cm_2;
import com.google.android.libraries.navigation.internal.clock.DefaultClock;
import com.google.android.libraries.navigation.internal.time.Clock2;

public class ConfigHelper {
    public static Clock2 provideConfig(Optional<Clock2> configOptional) {
        // The DefaultClock is built on every call, even when the Optional already holds a clock.
        return configOptional.or(new DefaultClock());
    }

    public static cm_2 createChannel(Clock2 clock) {
        return new DelayedValue(clock);
    }
}
