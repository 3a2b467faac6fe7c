/*
 * Holds one volatile q.a_2 field, null until some code assigns it, so a write on one thread is
 * seen by the others.
 */
package com.google.android.libraries.navigation.internal.cb;

import com.google.android.libraries.navigation.internal.ni.c_2;

public final class b_2 {
    public volatile com.google.android.libraries.navigation.internal.q.a_2 a;

    public b_2(c_2 configurableMetricSink) {
    }
}
