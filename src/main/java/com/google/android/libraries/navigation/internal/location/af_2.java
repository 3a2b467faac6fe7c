/*
 * b_2 subclass that hands received data to an ae_2 task for writing into its a_2 cache and answers
 * no tile lookups itself.
 */
package com.google.android.libraries.navigation.internal.location;

import ac.ResourceInfo;

import com.google.android.apps.gmm.offline.routing.a_2;
import com.google.android.libraries.navigation.internal.style2.bw;
import com.google.android.libraries.navigation.internal.style2.bx;

public final class af_2 extends b_2 {
    public final a_2 e;
    public final u_2 f;
    private final ResourceInfo g;

    public af_2(a_2 cache, int tileKey, u_2 factory, ResourceInfo graphSource, String providerName,
            com.google.android.libraries.navigation.internal.ni.c_2 metricSink,
            com.google.android.libraries.navigation.internal.pz.b_2 clock) {
        super(cache, null, tileKey, providerName, metricSink, clock);
        this.e = cache;
        this.f = factory;
        this.g = graphSource;
    }

    /**
     * The size comes from the resource info for GMM_ROAD_GRAPH. -1 maps to Long.MAX_VALUE, and
     * other values are divided by 1000 rounding up, so 1500 gives 2, 1000 gives 1 and 0 gives 0.
     */
    public final long a(com.google.android.libraries.navigation.internal.pz.b_2 clock) {
        long sizeBytes = this.g.get(com.google.android.libraries.navigation.internal.aeh.u_2.GMM_ROAD_GRAPH, clock);
        if (sizeBytes == -1L) {
            return Long.MAX_VALUE;
        }
        return (sizeBytes + 999L) / 1000L;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.fa.f_2.b_2 resultType, byte[] data,
            com.google.android.libraries.navigation.internal.pz.b_2 clock) {
        // The write does not happen here; the ae_2 is passed to the inherited a(...).
        a(new ae_2(this, data, clock));
    }

    @Override
    public final boolean c() {
        return false;
    }

    @Override
    public final bx b(bw tileRequest) {
        return null;
    }

    @Override
    public final boolean b() {
        // Unlike ac_2, b() here always throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }
}
