/*
 * Stateless error consumer shared through INSTANCE that hands any Throwable from the waypoint
 * insert timer to logWaypointInsertError.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$33$$Lambda$9 implements Consumer {
    static final Consumer INSTANCE = new MainActivity$33$$Lambda$9();

    private MainActivity$33$$Lambda$9() {
    }

    public void accept(Object throwable) throws Exception {
        MainActivity$33.logWaypointInsertError((Throwable) throwable);
    }
}
