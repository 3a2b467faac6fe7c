/*
 * The constructor looks up six entries in the metric sink using keys from am_2 and an_2, casts
 * each to at and calls a() on it. The results for am_2.b and am_2.f, together with the clock, go
 * into b_2.a. Any cast fails with ClassCastException if the sink returns another type.
 */
package com.google.android.libraries.navigation.internal.ce;

import com.google.android.libraries.navigation.internal.clearcut.at;
import com.google.android.libraries.navigation.internal.metrics2.am_2;
import com.google.android.libraries.navigation.internal.metrics2.an_2;

public class a_2 implements com.google.android.libraries.navigation.internal.abo.a_2 {
    private final com.google.android.libraries.navigation.internal.ni.b_2 a;

    public a_2(com.google.android.libraries.navigation.internal.ni.b_2 metricSink,
            com.google.android.libraries.navigation.internal.pz.b_2 clock2) {
        this.a = metricSink;
        b_2.a(((at) metricSink.a(am_2.b)).a(), clock2);
        ((at) metricSink.a(am_2.c)).a();
        ((at) metricSink.a(am_2.d)).a();
        ((at) metricSink.a(am_2.e)).a();
        b_2.a(((at) metricSink.a(am_2.f)).a(), clock2);
        ((at) metricSink.a(an_2.a)).a();
    }
}
