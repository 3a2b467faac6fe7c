/*
 * Metric sink that resolves a metric definition to its counter and records boolean, long or paired
 * values, depending on the metric kind.
 */
package com.google.android.libraries.navigation.internal.ni;

import com.google.android.libraries.navigation.internal.metrics2.w_2;

public interface b_2
{
    d a();

    <CounterT, MetricT extends w_2.h_2<CounterT>> CounterT a(MetricT metric);

    void a(w_2.a_2 metric, boolean value);

    void a(w_2.c_2 metric, long value);

    void a(w_2.d contentMetric, e callback);

    void a(w_2.f_2 metric, int v1, int v2);

    void a(w_2.i_2 metric, long v1, long v2);

    void a(w_2.k metric);

    void b(w_2.k metric);
}
