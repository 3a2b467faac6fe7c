/*
 * Consumer bound to one ImportActivity; each Route emitted while a route is created is cast and
 * forwarded to that activity's instance callback.
 */
package com.eltavo.route_optimiser.import_export;

import com.eltavo.route_optimiser.model.Route;

import io.reactivex.functions.Consumer;

final class ImportActivity$$Lambda$10 implements Consumer {
    private final ImportActivity arg$1;

    ImportActivity$$Lambda$10(ImportActivity importActivity) {
        this.arg$1 = importActivity;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.arg$1._lambda$createRoute$14$ImportActivity((Route) obj);
    }
}
