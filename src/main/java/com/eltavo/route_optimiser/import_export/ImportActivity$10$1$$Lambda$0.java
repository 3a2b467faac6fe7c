/*
 * Shared stateless Consumer applied to each FailedImport from the suggestion lookup; it calls the
 * static method in ImportActivity$10$1 that caps suggestions at two.
 */
package com.eltavo.route_optimiser.import_export;

import io.reactivex.functions.Consumer;

final class ImportActivity$10$1$$Lambda$0 implements Consumer {
    static final Consumer $instance = new ImportActivity$10$1$$Lambda$0();

    private ImportActivity$10$1$$Lambda$0() {
    }

    @Override
    public void accept(Object obj) throws Exception {
        ImportActivity$10$1._lambda$run$0$ImportActivity$10$1((FailedImport) obj);
    }
}
