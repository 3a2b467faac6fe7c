package com.google.android.libraries.navigation.internal.ek;

import java.util.concurrent.TimeUnit;

public enum u_2 {
    UPDATE_FREQUENCY_NONE(0),
    UPDATE_FREQUENCY_SLOW(15),
    UPDATE_FREQUENCY_FAST(30);

    // Update interval in microseconds; 0 when there are no updates.
    public final int d;

    u_2(int perSecond) {
        // Integer division: 15 per second gives 1,000,000 / 15 = 66,666 microseconds, 30 gives
        // 33,333.
        d = (int) (perSecond == 0 ? 0L : TimeUnit.SECONDS.toMicros(1L) / perSecond);
    }
}
