/*
 * Holds one f_2 given at construction and returns it unchanged from every a() call, letting it
 * stand in for an a_2.
 */
package com.google.android.libraries.navigation.internal.routeui;

import com.google.android.libraries.navigation.internal.agw.a_2;
import com.google.android.libraries.navigation.internal.labels.f_2;

public final class TrafficDataSupplier implements a_2 {
    private f_2 trafficData;

    @Override
    public final Object a() {
        return this.trafficData;
    }

    public TrafficDataSupplier(f_2 trafficData) {
        this.trafficData = trafficData;
    }
}
