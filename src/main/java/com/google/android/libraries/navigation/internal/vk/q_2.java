/*
 * Collects t_2 statistics twice over: once in the global b, and once per data version in a, keyed
 * by each event's e().p value. c remembers the last version seen.
 */
package com.google.android.libraries.navigation.internal.vk;

import com.google.android.libraries.navigation.internal.aae.aq;
import com.google.android.libraries.navigation.internal.route.au;
import com.google.android.libraries.navigation.internal.route.d;
import com.google.android.libraries.navigation.internal.ahr.cu;
import com.google.android.libraries.navigation.internal.ahr.cz;
import com.google.android.libraries.navigation.internal.routing3.an_2;
import com.google.android.libraries.navigation.internal.eo.g_2;

import java.util.Iterator;

public final class q_2 {
    /**
     * Starts at 0, so a reset before any versioned event looks up key 0.
     */
    private long c;
    /**
     * Set only when e().b() is true. Until then the au.c_2 handler passes null.
     */
    private d d;
    private final cu<t_2> a = new cz<>();
    private final t_2 b = new t_2();

    public final void a(g_2 event) {
        if (event != null) {
            if (event.e().b()) {
                this.d = event.e().r;
            }
            this.b.a(event);
            long dataVersion = event.e().p;
            // Events whose p equals -1 update only the global stats.
            if (dataVersion != -1L) {
                t_2 stats = this.a.c(dataVersion);
                if (stats == null) {
                    stats = new t_2();
                    this.a.a(dataVersion, stats);
                }
                stats.a(event);
                this.c = dataVersion;
            }
        }
    }

    /**
     * Only the global stats and the entry for version c are reset; other versions keep theirs.
     */
    public final void a(boolean shouldReset) {
        if (shouldReset) {
            this.b.a();
            t_2 stats = this.a.c(this.c);
            if (stats != null) {
                stats.a();
            }
        }
    }

    public final void a(an_2 summary) {
        this.b.a(summary);
        Iterator iterator = this.a.b().a();
        while (iterator.hasNext()) {
            ((t_2) iterator.next()).a(summary);
        }
    }

    public final void a(au.c_2 event) {
        this.b.a(event, this.d);
        Iterator iterator = this.a.a().a();
        while (iterator.hasNext()) {
            // Keys come from a itself, so c(longValue) finds an entry for each.
            long longValue = (Long) iterator.next();
            this.a.c(longValue).a(event, longValue);
        }
    }

    @Override
    public final String toString() {
        return aq.a(this).a("globalStats", this.b).a("statsByDataVersion", this.a).toString();
    }
}
