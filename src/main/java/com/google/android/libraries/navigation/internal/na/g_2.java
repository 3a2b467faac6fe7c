/*
 * Collects the fields of an af_2 options message in the builder d, and stamps the finished message
 * into a gx event. Setters write into d under this object's lock: the sequence via b(int), the
 * session info, and the q_2 entries. a(int[]) and a(meter) only store values for later. When
 * a(gx.a_2) runs, a() snapshots d into a fresh builder and passes it to a(af_2.a_2). That method
 * adds the indices, the client session when f holds one, and a diagnostics report carrying the
 * meter and h's value. Subclasses override a(af_2.a_2) to add their own fields after calling
 * super.
 */
package com.google.android.libraries.navigation.internal.na;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.route.ad_2;
import com.google.android.libraries.navigation.internal.route.af_2;
import com.google.android.libraries.navigation.internal.route.aj_2;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.navconfig2.gx;
import com.google.android.libraries.navigation.internal.impression.r_2;
import com.google.android.libraries.navigation.internal.impression.v_2;

import java.util.List;
import java.util.Objects;

public class g_2 extends a_2 {
    /**
     * Shared empty default for e_4, so a build before a(int[]) is called adds no indices.
     */
    private static final int[] c = new int[0];
    /**
     * Created once per instance and never replaced: every setter mutates it, and a() only reads
     * it, so values persist across builds.
     */
    private final af_2.a_2 d = (af_2.a_2) af_2.a.q();
    private final at<com.google.android.libraries.navigation.internal.aax.m_2> f;
    private final v_2 h;
    /**
     * Held by reference as passed to a(int[]), so changes the caller later makes to that array
     * show up in the next build.
     */
    private int[] e_4;
    /**
     * Optional; while null, the report gets no field at bit 0x800.
     */
    private com.google.android.libraries.navigation.internal.aav.a_2.a_3 g;

    public g_2(final long time, final at<com.google.android.libraries.navigation.internal.aax.m_2> optionalProvider) {
        // The same time value is passed as both the time and the base time.
        this(time, time, optionalProvider, v_2.a);
    }

    public final synchronized g_2 a(final com.google.android.libraries.navigation.internal.aav.a_2.a_3 meter) {
        this.g = meter;
        return this;
    }

    /**
     * Sets field c together with presence bit 0x4, which j() reads back.
     */
    public final synchronized g_2 b(final int sequence) {
        final ap_2.b_2 requestBuilder = this.d;
        // The builder copies its message before the first write.
        if (!requestBuilder.b.B()) {
            requestBuilder.r();
        }
        final af_2 navigationOptions = (af_2) requestBuilder.b;
        navigationOptions.b |= 0x4;
        navigationOptions.c = sequence;
        return this;
    }

    /**
     * Reads c without checking the presence bit; use j() to tell whether b(int) has run.
     */
    public final synchronized int i() {
        final int c = ((af_2) this.d.b).c;
        return c;
    }

    /**
     * For example, after b(7) the bits include 0x4, so j() is true and i() returns 7.
     */
    public final synchronized boolean j() {
        final int n = 0x4 & ((af_2) this.d.b).b;
        return n != 0;
    }

    public g_2(final long time, final at<com.google.android.libraries.navigation.internal.aax.m_2> optionalProvider, final v_2 clientInfoSource) {
        this(time, time, optionalProvider, clientInfoSource);
    }

    /**
     * Only this constructor takes a separate base time; both public constructors pass the same
     * value twice.
     */
    private g_2(final long time, final long baseTime, final at<com.google.android.libraries.navigation.internal.aax.m_2> optionalProvider, final v_2 clientInfoSource) {
        super(time, baseTime);
        this.e_4 = g_2.c;
        this.g = null;
        this.f = optionalProvider;
        this.h = clientInfoSource;
    }

    public final synchronized g_2 a(final com.google.android.libraries.navigation.internal.aax.g_2 sessionInfo) {
        final ap_2.b_2 requestBuilder = this.d;
        if (!requestBuilder.b.B()) {
            requestBuilder.r();
        }
        final af_2 navigationOptions = (af_2) requestBuilder.b;
        // A null argument throws here, before field j or bit 0x400 is touched.
        Objects.requireNonNull(sessionInfo);
        navigationOptions.j = sessionInfo;
        navigationOptions.b |= 0x400;
        return this;
    }

    public final synchronized void b(final List<com.google.android.libraries.navigation.internal.mz.q_2> list) {
        final ap_2.b_2 requestBuilder = this.d;
        if (!requestBuilder.b.B()) {
            requestBuilder.r();
        }
        ((af_2) requestBuilder.b).h = ap_2.v();
        for (final com.google.android.libraries.navigation.internal.mz.q_2 entry : list) {
            // One entry per list item; it is appended at the end even if all three conversions
            // below yield null.
            final ad_2.a_2.a_3 entryBuilder = (ad_2.a_2.a_3) ad_2.a_2.a.q();
            final com.google.android.libraries.navigation.internal.mv.c_2 first = entry.a();
            if (first != null) {
                // Only the a field of the first value is converted; a null result leaves field c
                // and bit 0x1 unset.
                final com.google.android.libraries.navigation.internal.aaz.b_2.a_2 coordinate = com.google.android.libraries.navigation.internal.mv.a_2.b(first.a);
                if (coordinate != null) {
                    if (!entryBuilder.b.B()) {
                        entryBuilder.r();
                    }
                    final ad_2.a_2 entryProto = (ad_2.a_2) entryBuilder.b;
                    entryProto.c = coordinate;
                    entryProto.b |= 0x1;
                }
            }
            if (entry.b() != null) {
                final com.google.android.libraries.navigation.internal.aaz.b_2.a_2 coordinate2 = com.google.android.libraries.navigation.internal.mv.a_2.b(entry.b());
                if (coordinate2 != null) {
                    if (!entryBuilder.b.B()) {
                        entryBuilder.r();
                    }
                    final ad_2.a_2 entryProto2 = (ad_2.a_2) entryBuilder.b;
                    entryProto2.d = coordinate2;
                    entryProto2.b |= 0x2;
                }
            }
            if (entry.c() != null) {
                // The third value is converted through r_2.a; a null result leaves bit 0x4 clear.
                final com.google.android.libraries.navigation.internal.aaz.a_2.a_3 location = r_2.a(entry.c());
                if (location != null) {
                    if (!entryBuilder.b.B()) {
                        entryBuilder.r();
                    }
                    final ad_2.a_2 entryProto3 = (ad_2.a_2) entryBuilder.b;
                    entryProto3.e = location;
                    entryProto3.b |= 0x4;
                }
            }
            this.d.a(entryBuilder);
        }
    }

    public final synchronized g_2 a(final int[] indices) {
        this.e_4 = indices;
        return this;
    }

    private final synchronized af_2 a() {
        // Copies d into a new builder so that additions made by a(af_2.a_2) never reach d;
        // repeated builds start from the same state.
        final af_2 navigationOptions = (af_2) (ap_2) this.d.p();
        final af_2.a_2 builder = (af_2.a_2) af_2.a.a(navigationOptions);
        this.a(builder);
        return (af_2) (ap_2) builder.p();
    }

    public synchronized void a(final af_2.a_2 builder) {
        if (!builder.b.B()) {
            builder.r();
        }
        ((af_2) builder.b).k = ap_2.t();
        final int[] indices = this.e_4;
        for (int length = indices.length, i = 0; i < length; ++i) {
            final int n = indices[i];
            builder.a(n);
        }
        // The client session is written only when the optional holds a value; otherwise field i
        // and bit 0x200 stay as they were.
        if (this.f.c()) {
            final com.google.android.libraries.navigation.internal.aax.m_2 clientSession = this.f.a();
            if (!builder.b.B()) {
                builder.r();
            }
            final af_2 navigationOptions2 = (af_2) builder.b;
            Objects.requireNonNull(clientSession);
            navigationOptions2.i = clientSession;
            navigationOptions2.b |= 0x200;
        }
        final com.google.android.libraries.navigation.internal.aax.r_2 report = ((af_2) builder.b).f;
        com.google.android.libraries.navigation.internal.aax.r_2 diagnosticsReport;
        // Starts from the report already in f, or from the default instance, so fields already
        // present in f are kept.
        if (report == null) {
            diagnosticsReport = com.google.android.libraries.navigation.internal.aax.r_2.a;
        }
        else {
            diagnosticsReport = report;
        }
        final ap_2.b_2 reportBuilder = (com.google.android.libraries.navigation.internal.aax.r_2.a_2) ((ap_2.b_2) diagnosticsReport.a(ap_2.g_2.e, null)).a(diagnosticsReport);
        final com.google.android.libraries.navigation.internal.aav.a_2.a_3 meter = this.g;
        if (meter != null) {
            // The meter goes through az.a before it is stored at bit 0x800.
            final com.google.android.libraries.navigation.internal.aav.a_2.a_3 checkedMeter = az.a(meter);
            if (!reportBuilder.b.B()) {
                reportBuilder.r();
            }
            final com.google.android.libraries.navigation.internal.aax.r_2 diagnosticsReport2 = (com.google.android.libraries.navigation.internal.aax.r_2) reportBuilder.b;
            Objects.requireNonNull(checkedMeter);
            diagnosticsReport2.k = checkedMeter;
            diagnosticsReport2.b |= 0x800;
        }
        // h is queried on every build; a null result throws at the requireNonNull before the
        // report is stored.
        final aj_2 memoryUsage = this.h.a();
        if (!reportBuilder.b.B()) {
            reportBuilder.r();
        }
        final com.google.android.libraries.navigation.internal.aax.r_2 diagnosticsReport3 = (com.google.android.libraries.navigation.internal.aax.r_2) reportBuilder.b;
        Objects.requireNonNull(memoryUsage);
        diagnosticsReport3.i = memoryUsage;
        diagnosticsReport3.b |= 0x80;
        if (!builder.b.B()) {
            builder.r();
        }
        final af_2 navigationOptions3 = (af_2) builder.b;
        // The finished report replaces f and sets bit 0x80.
        final com.google.android.libraries.navigation.internal.aax.r_2 diagnosticsReport4 = (com.google.android.libraries.navigation.internal.aax.r_2) (ap_2) reportBuilder.p();
        Objects.requireNonNull(diagnosticsReport4);
        navigationOptions3.f = diagnosticsReport4;
        navigationOptions3.b |= 0x80;
    }

    @Override
    public synchronized void a(final gx.a_2 event) {
        // The super call runs before options are built, and the options then go into field n with
        // bit 0x80.
        super.a(event);
        final af_2 navigationOptions = this.a();
        if (!event.b.B()) {
            event.r();
        }
        final gx responseProto = (gx) event.b;
        Objects.requireNonNull(navigationOptions);
        responseProto.n = navigationOptions;
        responseProto.b |= 0x80;
    }

    public void a(final List<com.google.android.libraries.navigation.internal.mz.q_2> list) {
        // Not synchronized itself; the lock is taken inside b.
        this.b(list);
    }

    public final synchronized int[] k() {
        // Returns the same array held in e_4, not a copy.
        return this.e_4;
    }
}
