/*
 * Yields i_2.b applied to the constant "GMM_REALTIME_COUNTERS" on every call to a(), keeping no
 * state between calls, like MapsApiNameSupplier with another constant.
 */
package com.google.android.libraries.navigation.internal.dispatch;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.agx.i_2;

public final class RealtimeCountersNameSupplier implements d {

    private static String getRealtimeCountersName() {
        return i_2.b("GMM_REALTIME_COUNTERS");
    }

    @Override
    public final Object a() {
        return getRealtimeCountersName();
    }
}
