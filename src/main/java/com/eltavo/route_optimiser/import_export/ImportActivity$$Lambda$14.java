/*
 * Function that pairs a captured FailedImport with each ArrayList it receives and returns what the
 * bound ImportActivity computes from the two; both captured values are fixed at construction.
 */
package com.eltavo.route_optimiser.import_export;

import io.reactivex.functions.Function;

import java.util.ArrayList;

final class ImportActivity$$Lambda$14 implements Function {
    private final ImportActivity arg$1;
    private final FailedImport arg$2;

    ImportActivity$$Lambda$14(ImportActivity importActivity, FailedImport failedImport) {
        this.arg$1 = importActivity;
        this.arg$2 = failedImport;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.arg$1._lambda$null$12$ImportActivity(this.arg$2, (ArrayList) obj);
    }
}
