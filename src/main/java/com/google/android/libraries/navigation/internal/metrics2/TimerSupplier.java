/*
 * Supplier given to jk.a_2.a by ManagedTimer: each a() call reads the owner's timer field and
 * returns that at's a() result.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.clearcut.as;

final class TimerSupplier implements cg_2 {
    private final MetricDefinitions.ManagedTimer owner;

    public TimerSupplier(MetricDefinitions.ManagedTimer owner) {
        this.owner = owner;
    }

    private final as getTimer() {
        return owner.timer.a();
    }

    @Override
    public final Object a() {
        return getTimer();
    }

}
