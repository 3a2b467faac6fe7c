/*
 * Drives a simulated run on the tracker's route. Each loop pass publishes an ae_2 event and the
 * simulator's current Location to the je.e sink, reports to the callback and passes it 1000 ms. It
 * then advances the j_2 simulator by the clock milliseconds that actually passed. The loop stops
 * when the callback's d() returns false, or a few passes after the simulator reports it can
 * advance no further.
 */
package com.google.android.libraries.geo.mapcore.api.model;

import android.location.Location;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.routing3.an_2;
import com.google.android.libraries.navigation.internal.location.ae_2;

import java.util.concurrent.TimeUnit;

final class r_2 implements a_2 {
    private final com.google.android.libraries.navigation.internal.je.e a;
    private final com.google.android.libraries.navigation.internal.pz.b_2 b;
    private final an_2 c;
    private final float d;
    private final double e;

    /**
     * threshold must be positive and maxDelay non-negative; az.a checks both, as well as the three
     * references.
     */
    public r_2(com.google.android.libraries.navigation.internal.je.e location,
            com.google.android.libraries.navigation.internal.pz.b_2 clock, an_2 tracker, float threshold, double maxDelay) {
        this.a = az.a(location);
        this.b = az.a(clock);
        this.c = az.a(tracker);
        az.a(threshold > 0.0f);
        this.d = threshold;
        az.a(maxDelay >= 0.0d);
        this.e = maxDelay;
    }

    @Override
    public final void a(s_2 callback) {
        Location location2;
        j_2 sim = new j_2(this.c, this.d, 0.0f, this.b);
        // A maxDelay of 0 skips sim.a(double), so j_2 keeps the setting it was built with.
        if (this.e > 0.0d) {
            sim.a(this.e);
        }
        int countdown = 5;
        long now = this.b.c();
        boolean isFinished = false;
        while (callback.d()) {
            this.a.b(new ae_2(6, 6, 30.0f, false));
            Location loc = sim.a;
            if (!isFinished) {
                location2 = loc;
            } else {
                location2 = loc;
                location2.setTime(this.b.b());
                location2.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(this.b.c()));
            }
            this.a.b(com.google.android.libraries.navigation.internal.eu.b_2.a(location2));
            callback.a(null);
            callback.a(1000L);
            long now2 = this.b.c();
            if (!isFinished) {
                isFinished = !sim.a(now2 - now);
            }
            // The pass that finishes turns countdown from 5 to 4, and the pass that finds 0
            // publishes once more before returning, so five re-stamped fixes follow.
            if (isFinished) {
                if (countdown <= 0) {
                    return;
                }
                countdown--;
            }
            now = now2;
        }
    }
}
