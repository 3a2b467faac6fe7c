/*
 * Shared stateless error Consumer for the search subject pipeline; each Throwable is handed to a
 * static ImportActivity handler.
 */
package com.eltavo.route_optimiser.import_export;

import io.reactivex.functions.Consumer;

final class ImportActivity$$Lambda$2 implements Consumer {
    static final Consumer $instance = new ImportActivity$$Lambda$2();

    private ImportActivity$$Lambda$2() {
    }

    @Override
    public void accept(Object obj) throws Exception {
        ImportActivity._lambda$setupSearchSubject$3$ImportActivity((Throwable) obj);
    }
}
