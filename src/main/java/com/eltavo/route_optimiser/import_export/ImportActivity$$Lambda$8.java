/*
 * Shared stateless Consumer that passes each Throwable from the upload step to a static
 * ImportActivity error handler.
 */
package com.eltavo.route_optimiser.import_export;

import io.reactivex.functions.Consumer;

final class ImportActivity$$Lambda$8 implements Consumer {
    static final Consumer $instance = new ImportActivity$$Lambda$8();

    private ImportActivity$$Lambda$8() {
    }

    @Override
    public void accept(Object obj) throws Exception {
        ImportActivity._lambda$uploadFile$11$ImportActivity((Throwable) obj);
    }
}
