/*
 * Like the Lambda$0 mapper for ImportActivity$15, but it also carries a fixed List that is passed
 * with each Waypoint to the owner's second click callback.
 */
package com.eltavo.route_optimiser.import_export;

import com.eltavo.route_optimiser.model.Waypoint;

import io.reactivex.functions.Function;

import java.util.List;

final class ImportActivity$15$$Lambda$1 implements Function {
    private final ImportActivity$15 arg$1;
    private final List arg$2;

    ImportActivity$15$$Lambda$1(ImportActivity$15 importActivity$15, List list) {
        this.arg$1 = importActivity$15;
        this.arg$2 = list;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.arg$1._lambda$onClick$1$ImportActivity$15(this.arg$2, (Waypoint) obj);
    }
}
