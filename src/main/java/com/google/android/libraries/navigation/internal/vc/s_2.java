/*
 * Keeps the route's upcoming events in a queue ordered by absolute position and fires each one as
 * the current position passes it, holding back repeats whose cooldown has not expired. a(segments,
 * i) refills the queue from the segments, and b(segments, i) drains it, firing at most one event
 * per call. Firing reads a map of last-shown times from settings b under key bC. If the event is
 * not held back, an h_2 is posted on bus c and the map is written back with the current time from
 * clock d_3.
 */
package com.google.android.libraries.navigation.internal.vc;

import com.google.android.libraries.navigation.internal.routing2.bt;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.routing3.az;
import com.google.android.libraries.navigation.internal.je.e;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.TimeUnit;

public final class s_2 {
    /**
     * Smallest absolute position at the head, per v_2.compareTo; a(...) refills it and b(...)
     * consumes it.
     */
    public PriorityQueue<v_2> a;
    private com.google.android.libraries.navigation.internal.kw.f_2 b;
    private e c;
    private com.google.android.libraries.navigation.internal.pz.b_2 d_3;

    /**
     * Reads the stored history from settings b under key bC, giving the default instance a_3.a as
     * the fallback value.
     */
    private final com.google.android.libraries.navigation.internal.dm.a_2.a_3 a() {
        com.google.android.libraries.navigation.internal.kw.f_2 settings = this.b;
        com.google.android.libraries.navigation.internal.kw.s_2 key = com.google.android.libraries.navigation.internal.kw.k.bC;
        com.google.android.libraries.navigation.internal.dm.a_2.a_3 defaultValue = com.google.android.libraries.navigation.internal.dm.a_2.a_3.a;
        return settings.a(key, (cn_2) defaultValue.a(ap_2.g_2.g, null), defaultValue);
    }

    // Fires the earliest due event; events more than 500 behind the position are dropped.
    public final void b(az[] segments, int i) {
        v_2 next = this.a.peek();
        if (next != null) {
            int eventPosition = next.b;
            if (eventPosition <= i) {
                // Example: an event at 100 with position 700 has a gap of 600, so it is polled and
                // the next one is checked. At position 600 the gap is exactly 500, and the event
                // fires.
                if (i - eventPosition > 500) {
                    this.a.poll();
                    // Each consecutive stale event at the head adds one level of recursion.
                    b(segments, i);
                    return;
                }
                // Only one due event fires per call, even when several sit at or before i; the
                // rest wait for later calls.
                a(next.a);
                this.a.poll();
            }
        }
    }

    public final void a(az[] segments, int i) {
        // Clearing first means no event from a previous call survives a rebuild.
        this.a.clear();
        int offset = 0;
        for (az segment : segments) {
            for (bt.d event : segment.E) {
                // h is relative to its own segment. Example: with segment lengths 300 and 200, an
                // event with h = 50 in the second segment gets position 350.
                int eventPosition = event.h + offset;
                // Events already behind i are never queued.
                if (eventPosition >= i) {
                    this.a.offer(new v_2(event, eventPosition));
                }
            }
            // The segment's own length is added after its events, so it shifts only later segments.
            offset += segment.l;
        }
    }

    // Whether the event was shown recently enough that its cooldown has not run out yet.
    private final boolean b(bt.d event, com.google.android.libraries.navigation.internal.dm.a_2.a_3 history) {
        // Without bit 8 in b the event is never held back, and a(event, history) records no time
        // for it either.
        if ((event.b & 8) == 0) {
            return false;
        }
        Map lastShown = Collections.unmodifiableMap(history.b);
        bt.d.c_2 cooldown = event.i;
        // Events without their own cooldown share the default's key c and duration.
        if (cooldown == null) {
            cooldown = bt.d.c_2.a;
        }
        String str = cooldown.c;
        // d_3 holds seconds; compared in milliseconds with clock d_3.b(). Example: d_3 = 60, last
        // shown at 1000000 ms, held back while now < 1060000.
        long millis = TimeUnit.SECONDS.toMillis(cooldown.d_3);
        Long l = (Long) lastShown.get(str);
        // No entry under the key means the event fires.
        return l != null && l.longValue() + millis > this.d_3.b();
    }

    private final void a(bt.d event) {
        com.google.android.libraries.navigation.internal.dm.a_2.a_3 history = a();
        // The time is recorded only when the event is shown, so suppressed repeats do not restart
        // the cooldown.
        if (!b(event, history)) {
            this.c.a(new com.google.android.libraries.navigation.internal.ve.h_2(event));
            a(event, history);
        }
    }

    // Stores the time at which the event was last shown.
    private final void a(bt.d event, com.google.android.libraries.navigation.internal.dm.a_2.a_3 history) {
        if ((event.b & 8) == 0) {
            return;
        }
        bt.d.c_2 cooldown = event.i;
        if (cooldown == null) {
            cooldown = bt.d.c_2.a;
        }
        // Copied into a fresh HashMap because the stored map is read through an unmodifiable view.
        // put replaces any older time under the same key.
        HashMap hashMap = new HashMap(Collections.unmodifiableMap(history.b));
        hashMap.put(cooldown.c, this.d_3.b());
        // Builds a new a_3 from the default with the updated map and stores it under bC, where the
        // next a() reads it.
        this.b.a(com.google.android.libraries.navigation.internal.kw.k.bC,
                (ap_2) ((com.google.android.libraries.navigation.internal.dm.a_2.a_3.b_2) com.google.android.libraries.navigation.internal.dm.a_2.a_3.a.q()).a(hashMap).p());
    }
}
