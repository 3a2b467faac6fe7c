/*
 * Shared stateless error Consumer: each Throwable that reaches it is passed to a static
 * ImportActivity handler for route creation.
 */
package com.eltavo.route_optimiser.import_export;

import io.reactivex.functions.Consumer;

final class ImportActivity$$Lambda$11 implements Consumer {
    static final Consumer $instance = new ImportActivity$$Lambda$11();

    private ImportActivity$$Lambda$11() {
    }

    @Override
    public void accept(Object obj) throws Exception {
        ImportActivity._lambda$createRoute$15$ImportActivity((Throwable) obj);
    }
}
