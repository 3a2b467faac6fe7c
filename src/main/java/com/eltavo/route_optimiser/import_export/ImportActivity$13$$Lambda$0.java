/*
 * Function bound to ImportActivity$13 that maps each Waypoint through that object's callback and
 * returns the result, for use in a stream over waypoints.
 */
package com.eltavo.route_optimiser.import_export;

import com.eltavo.route_optimiser.model.Waypoint;

import io.reactivex.functions.Function;

final class ImportActivity$13$$Lambda$0 implements Function {
    private final ImportActivity$13 arg$1;

    ImportActivity$13$$Lambda$0(ImportActivity$13 importActivity$13) {
        this.arg$1 = importActivity$13;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.arg$1._lambda$run$0$ImportActivity$13((Waypoint) obj);
    }
}
