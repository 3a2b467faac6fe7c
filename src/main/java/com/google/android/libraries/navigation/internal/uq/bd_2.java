/*
 * Receives the outcome of one guidance announcement queued by bb_2.a(uh.b_2). It forwards each
 * outcome to the owner's field a as an event. Each event carries the route, step index, leg index
 * and street name captured when the announcement was queued, so later playback results can be
 * matched to that step.
 */
package com.google.android.libraries.navigation.internal.uq;

import com.google.android.libraries.navigation.internal.us.d;
import com.google.android.libraries.navigation.internal.us.f_2;

final class bd_2 implements com.google.android.libraries.navigation.internal.ur.a_2.a_3 {
    private final bb_2 e;
    private final com.google.android.libraries.navigation.internal.dd.az a;
    private final int b;
    private final int c;
    private final String d;

    @Override
    public void a(com.google.android.libraries.navigation.internal.ur.c_2 playbackResult) {
        // Wraps the playback result in a us.d event together with the captured step data.
        e.a.a(
                new d(
                        playbackResult,
                        a,
                        b,
                        c,
                        d));
    }

    @Override
    public void a(long playbackTimeMillis) {
        // Reports the playback time in milliseconds as an f_2 event with the same step data.
        e.a.a(
                new f_2(
                        playbackTimeMillis,
                        a,
                        b,
                        c,
                        d));
    }

    public bd_2(
            bb_2 owner, com.google.android.libraries.navigation.internal.dd.az location, int stepIndex, int legIndex, String streetName) {
        this.e = owner;
        this.a = location;
        this.b = stepIndex;
        this.c = legIndex;
        this.d = streetName;
    }
}
