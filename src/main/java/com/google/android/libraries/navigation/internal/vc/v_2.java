/*
 * Pairs a route event with its absolute position along the route and orders instances by that
 * position, smallest first, as s_2's queue needs.
 */
package com.google.android.libraries.navigation.internal.vc;

import com.google.android.libraries.navigation.internal.routing2.bt;

final class v_2 implements Comparable {
    public final bt.d a;

    public final int b;

    public v_2(bt.d event, int position) {
        this.a = event;
        this.b = position;
    }

    private final int a(v_2 other) {
        return this.b - other.b;
    }

    @Override
    public final int compareTo(Object o) {
        return a((v_2) o);
    }
}
