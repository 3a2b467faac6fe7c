/*
 * Shared stateless error Consumer that hands each Throwable to a static ImportActivity handler in
 * the route creation flow.
 */
package com.eltavo.route_optimiser.import_export;

import io.reactivex.functions.Consumer;

final class ImportActivity$$Lambda$13 implements Consumer {
    static final Consumer $instance = new ImportActivity$$Lambda$13();

    private ImportActivity$$Lambda$13() {
    }

    @Override
    public void accept(Object obj) throws Exception {
        ImportActivity._lambda$createRoute$17$ImportActivity((Throwable) obj);
    }
}
