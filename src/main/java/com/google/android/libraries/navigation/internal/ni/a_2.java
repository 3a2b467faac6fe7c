/*
 * Static helpers that ask a b_2 sink for a metric's counter, cast it to the clearcut counter type
 * for that metric kind, and record one or two values on it. A further check compares the current
 * Los Angeles date and hour with the year and month stored on a metric.
 */
package com.google.android.libraries.navigation.internal.ni;

import com.google.android.libraries.navigation.internal.clearcut.ao_2;
import com.google.android.libraries.navigation.internal.clearcut.ap_2;
import com.google.android.libraries.navigation.internal.clearcut.aq;
import com.google.android.libraries.navigation.internal.clearcut.ar;
import com.google.android.libraries.navigation.internal.metrics2.w_2;

import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.base.BaseDateTime;

public final class a_2 {
    /**
     * A boolean metric resolves to ap_2. If the sink returns another counter type, the cast throws
     * ClassCastException.
     */
    public static void a(b_2 sink, w_2.a_2 metric, boolean value) {
        ((ap_2)sink.a(metric)).a(value);
    }

    public static void a(b_2 sink, w_2.c_2 metric, long value) {
        ((ao_2)sink.a(metric)).a(value);
    }

    public static void a(b_2 sink, w_2.f_2 metric, int v1, int v2) {
        ((ar)sink.a(metric)).a(v1, v2);
    }

    public static void a(b_2 sink, w_2.i_2 metric, long v1, long v2) {
        ((aq)sink.a(metric)).a(v1, v2);
    }

    // True once Los Angeles time has reached noon on the first day of the metric's month and year.
    public static <CounterT, MetricT extends w_2.h_2<CounterT>> boolean a(MetricT metric) {
        DateTimeZone tz = DateTimeZone.forID("America/Los_Angeles");
        Objects.requireNonNull(tz, "Zone must not be null");
        // All four fields below are read from this one instance, so they describe a single moment.
        BaseDateTime dt = new DateTime(tz);
        int month = dt.v0.A().b(dt.u0);
        int year = dt.v0.N().b(dt.u0);
        int day = dt.v0.h().b(dt.u0);
        int hour = dt.v0.r().b(dt.u0);
        int y = metric.d;
        // For c = 4 in the same year, day 1 of month 4 at hour 11 gives false. Hour 12 gives true,
        // and so do day 2 and month 5. An earlier year gives false.
        return
            year > y
                || (year == y && month > metric.c)
                || (year == y && month == metric.c && day > 1)
                || (year == y && month == metric.c && day == 1 && hour >= 12);

    }

}
