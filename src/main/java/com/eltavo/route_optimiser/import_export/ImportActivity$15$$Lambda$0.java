/*
 * Function bound to ImportActivity$15 that maps each Waypoint through the owner's click-handling
 * callback and returns whatever that callback yields.
 */
package com.eltavo.route_optimiser.import_export;

import com.eltavo.route_optimiser.model.Waypoint;

import io.reactivex.functions.Function;

final class ImportActivity$15$$Lambda$0 implements Function {
    private final ImportActivity$15 arg$1;

    ImportActivity$15$$Lambda$0(ImportActivity$15 importActivity$15) {
        this.arg$1 = importActivity$15;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.arg$1._lambda$onClick$0$ImportActivity$15((Waypoint) obj);
    }
}
