/*
 * A second Route Consumer bound to an ImportActivity; it forwards each emitted Route to a
 * different createRoute callback than the Lambda$10 consumer uses.
 */
package com.eltavo.route_optimiser.import_export;

import com.eltavo.route_optimiser.model.Route;

import io.reactivex.functions.Consumer;

final class ImportActivity$$Lambda$12 implements Consumer {
    private final ImportActivity arg$1;

    ImportActivity$$Lambda$12(ImportActivity importActivity) {
        this.arg$1 = importActivity;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.arg$1._lambda$createRoute$16$ImportActivity((Route) obj);
    }
}
